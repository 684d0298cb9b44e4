/*
 * Turns a per-item content-type function into an index-based lookup over the list, so the caller
 * passes only a position.
 */
package com.renvavex.feature_orders.ui.screens

private class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(p0: Int): Any? {
        // An index outside the list throws.
        return contentType.invoke(items.get(p0))
    }
}
