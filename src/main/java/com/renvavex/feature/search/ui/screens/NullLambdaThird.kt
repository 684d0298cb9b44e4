package com.renvavex.feature.search.ui.screens

// Default lazy-list key or content type: none.
object NullLambdaThird {
    /**
     * Accepts any item, including null, and always returns null.
     */
    operator fun invoke(noName: Any?) = null
}
