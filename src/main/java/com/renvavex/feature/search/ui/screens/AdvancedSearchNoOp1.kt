/*
 * Callback object that does nothing when invoked, for slots needing a lambda.
 */
package com.renvavex.feature.search.ui.screens

internal object AdvancedSearchNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
