/*
 * A single stateless object implementing a parameterless callback that does nothing.
 */
package com.renvavex.feature.search.ui.screens

internal object ProductResultCardInnerNoOpCallbackA : () -> Unit {
    override fun invoke() = Unit
}
