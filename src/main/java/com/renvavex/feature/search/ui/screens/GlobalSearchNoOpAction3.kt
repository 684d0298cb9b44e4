/*
 * Empty parameterless action, filling a callback slot that should trigger nothing.
 */
package com.renvavex.feature.search.ui.screens

internal object GlobalSearchNoOpAction3 : () -> Unit {
    override fun invoke() {}
}
