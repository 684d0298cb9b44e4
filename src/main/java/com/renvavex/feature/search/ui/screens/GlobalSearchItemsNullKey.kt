package com.renvavex.feature.search.ui.screens

// Default lazy-list key/content type: no value for any item
object GlobalSearchItemsNullKey : (Any?) -> Nothing? {
    /**
     * Null means no custom key, so items are keyed by position.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
