package com.renvavex.feature.revenue.ui.screens

/**
 * Companion to [ItemKeyLookup] for the `items(contentType = ...)` parameter.
 */
internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? by { index ->
    contentType(items[index])
}
