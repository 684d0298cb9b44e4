package com.renvavex.ui.dashboard

// Maps a list index to the key of the item at that index
private class DashboardScreenIndexedKey(
    private val key: (QuickAction) -> Any?,
    private val items: List<QuickAction>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // The index must lie in 0 until items.size, or the list lookup throws.
        return key(items[p1])
    }
}
