/*
 * Maps a lazy-list index to a content type by applying the given function to the item at that
 * index.
 */
package com.renvavex.feature.search.ui.screens

class GlobalSearchItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return this.contentType.invoke(this.items.get(i))
    }
}
