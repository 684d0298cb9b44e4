/*
 * Sends a SubmitRequest event to the view model when invoked, so it can be passed as a no-argument
 * click callback.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestEvent
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel

@Suppress("FunctionCyclomaticComplexity", "FunctionName")
internal class LoanSubmitHandler(
    private val viewModel: LoanRequestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(LoanRequestEvent.SubmitRequest)
    }
}
