/*
 * A callback object that asks the view model to reload its data each time it is invoked.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

internal class LoanManagementLoadDataAction(private val viewModel: LoanManagementViewModel) : () -> Unit {
    override fun invoke() { viewModel.loadData() }
}
