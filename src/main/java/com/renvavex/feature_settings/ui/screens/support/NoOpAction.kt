package com.renvavex.feature_settings.ui.screens.support

/** Empty action used by the support screen. */
internal object NoOpAction : () -> Unit {
    /**
     * The body is empty, so every call leaves all state untouched.
     */
    override fun invoke() {
    }
}
