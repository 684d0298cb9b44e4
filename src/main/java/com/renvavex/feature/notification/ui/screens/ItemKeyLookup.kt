/*
 * Adapts a per-item key function to index-based lookup; the index must lie within items.
 */
package com.renvavex.feature.notification.ui.screens

/** 按下标取列表项的 key */
internal class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
