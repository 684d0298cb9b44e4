package com.renvavex.feature_home.ui.screens

// No-op default handler for string events.
internal object BuyerHomeScreenStringLambda : (String) -> Unit {
    /**
     * Ignores the title, so callers that pass no handler get no effect.
     */
    override fun invoke(title: String) {}
}
