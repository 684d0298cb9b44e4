/*
 * Stateless callback that returns Unit and performs no action when called.
 */
package com.renvavex.feature.search.ui.screens

internal object AdvancedSearchNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
