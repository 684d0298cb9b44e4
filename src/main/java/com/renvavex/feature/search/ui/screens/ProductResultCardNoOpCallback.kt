/*
 * A single shared parameterless callback with no effect when invoked.
 */
package com.renvavex.feature.search.ui.screens

internal object ProductResultCardNoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
