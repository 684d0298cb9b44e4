/*
 * A single stateless object implementing a parameterless callback whose invocation returns Unit.
 */
package com.renvavex.feature.search.ui.screens

internal object ProductResultCardInnerNoOpCallbackB : () -> Unit {
    override fun invoke() = Unit
}
