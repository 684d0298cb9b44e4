/*
 * Provides a file-private callback object whose invocation does nothing at all.
 */
package com.renvavex.feature_home.ui.screens

private object NoOpAction8 : () -> Unit {
    override fun invoke() {}
}
