package com.renvavex.feature_settings.ui.screens.support

/** Reads the key for the ticket row at one lazy list index. */
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, otherwise the list lookup throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
