package com.renvavex.feature.revenue.ui.screens

/**
 * Looks up the key of the item at the given index.
 */
internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? by { index ->
    key(items[index])
}
