package com.renvavex.feature_settings.ui.screens.support

/** Intentionally ignores the display-only dropdown text input. */
internal object IgnoreTextChange : (String) -> Unit {
    /**
     * Every call is dropped, so typed text never reaches any state.
     */
    override fun invoke(it: String) {
        // The menu owns selection changes through item clicks.
    }
}
