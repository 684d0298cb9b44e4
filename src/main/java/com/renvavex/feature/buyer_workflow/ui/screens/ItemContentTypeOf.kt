/*
 * Applies contentType to the item at index; an index outside the list throws.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

internal fun ItemContentTypeOf(contentType: (Any?) -> Any?, items: List<Any?>, index: Int): Any? = contentType(items[index])
