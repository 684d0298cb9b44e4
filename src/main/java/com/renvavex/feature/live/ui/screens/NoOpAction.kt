/*
 * Shared callable that does nothing, for use wherever a () -> Unit callback is required.
 */
package com.renvavex.feature.live.ui.screens

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        // Intentionally no-op.
    }
}
