/*
 * A shared no-op callback for places that need a click handler with no effect.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

internal object LoanManagementEmptyAction : () -> Unit {
    override fun invoke() { }
}
