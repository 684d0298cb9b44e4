/*
 * Maps a lazy-list index to a key by applying the key function to the item at that index.
 */
package com.renvavex.feature.search.ui.screens

class GlobalSearchItemKey(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return this.key.invoke(this.items.get(i))
    }
}
