package com.renvavex.feature.quality_rating.ui.screens

/** Maps an item index to the key computed for the item at that index. */
class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>
): (Int) -> Any {
    /**
     * The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}
