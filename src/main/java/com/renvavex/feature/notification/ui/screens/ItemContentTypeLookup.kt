/*
 * Adapts a per-item contentType function into the index-based form a lazy list requests.
 */
package com.renvavex.feature.notification.ui.screens

/** 按下标取列表项的 contentType */
internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
