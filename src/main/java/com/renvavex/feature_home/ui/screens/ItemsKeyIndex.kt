/*
 * Turns an item-based key function into an index-based one by looking up items[index].
 */
package com.renvavex.feature_home.ui.screens

class ItemsKeyIndex<T>(private val key: Function1<T?, Any?>, private val items: kotlin.collections.List<T?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws, and a null element is passed to key as null.
        return key(items.get(index))
    }
}
