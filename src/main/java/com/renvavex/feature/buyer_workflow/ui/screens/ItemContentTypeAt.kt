/*
 * Turns an index into the content type of the item at that position.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

internal class ItemContentTypeAt(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
