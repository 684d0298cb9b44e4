package com.renvavex.feature_home.ui.screens

// Default no-op navigation and back handler
internal object NoOpNavigation : Function0<Unit> {
    /**
     * Runs nothing; a caller wanting navigation must pass its own handler.
     */
    override fun invoke() {
    }

}
