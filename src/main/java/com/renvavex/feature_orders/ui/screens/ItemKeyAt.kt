/*
 * Turns a per-item key function into an index-based lookup; an out-of-range index throws.
 */
package com.renvavex.feature_orders.ui.screens

private class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(p0: Int): Any? {
        return key.invoke(items.get(p0))
    }
}
