/*
 * Applies key to the item at index; an index outside the list throws.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

internal fun ItemKeyOf(key: (Any) -> Any, items: List<Any>, index: Int): Any = key(items[index])
