/*
 * Returns the key for the item at a list index; an out-of-range index throws.
 */
package com.renvavex.feature.search.ui.screens

class ItemKeySecond(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) {
    operator fun invoke(index: Int) = key(items[index])
}
