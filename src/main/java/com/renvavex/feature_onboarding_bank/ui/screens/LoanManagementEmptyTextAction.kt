/*
 * A shared no-op text callback that ignores every string it receives.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

internal object LoanManagementEmptyTextAction : (String) -> Unit {
    override fun invoke(it: String) { }
}
