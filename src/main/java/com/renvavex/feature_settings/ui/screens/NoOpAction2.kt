/*
 * A singleton callback whose invoke returns Unit and does nothing else.
 */
package com.renvavex.feature_settings.ui.screens

private object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
