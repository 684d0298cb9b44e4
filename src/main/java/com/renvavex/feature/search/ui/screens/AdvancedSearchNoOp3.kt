/*
 * Singleton function object whose invocation does nothing, filling required callback parameters.
 */
package com.renvavex.feature.search.ui.screens

internal object AdvancedSearchNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
