/*
 * Parameterless callback whose invocation has no effect, for a slot needing no action.
 */
package com.renvavex.feature.search.ui.screens

internal object GlobalSearchNoOpAction4 : () -> Unit {
    override fun invoke() {}
}
