package com.renvavex.feature.search.ui.screens

// Default lazy-list key or content type: none.
object NullLambdaSecond {
    /**
     * Ignores its argument, null or not, and always returns null.
     */
    operator fun invoke(noName: Any?) = null
}
