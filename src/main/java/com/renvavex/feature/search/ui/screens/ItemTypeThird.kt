/*
 * Returns the content type for the item at a list index; an out-of-range index throws.
 */
package com.renvavex.feature.search.ui.screens

class ItemTypeThird(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) {
    operator fun invoke(index: Int) = contentType(items[index])
}
