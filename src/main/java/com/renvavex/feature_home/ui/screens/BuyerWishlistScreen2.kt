package com.renvavex.feature_home.ui.screens

// Default no-op back handler
internal object BuyerWishlistScreen2 : Function0<Unit> {
    /**
     * Runs nothing; a caller wanting navigation must pass its own handler.
     */
    override fun invoke() {
    }

}
