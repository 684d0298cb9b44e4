package com.renvavex.feature_home.ui.screens

// Default no-op product click handler
internal object NoOpProductClick : Function1<String, Unit> {
    /**
     * The id is accepted but ignored, so clicks do nothing.
     */
    override fun invoke(productId: String) {
    }

}
