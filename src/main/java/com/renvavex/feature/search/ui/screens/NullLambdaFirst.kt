package com.renvavex.feature.search.ui.screens

// Default lazy-list key or content type: none.
object NullLambdaFirst {
    /**
     * Takes any item, null included, and always returns null.
     */
    operator fun invoke(noName: Any?) = null
}
