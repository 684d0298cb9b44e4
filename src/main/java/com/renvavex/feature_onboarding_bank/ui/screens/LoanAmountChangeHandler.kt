/*
 * Turns each new amount string into an AmountChanged event for the view model, so it can be passed
 * wherever a (String) -> Unit callback is expected.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestEvent
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel

@Suppress("FunctionCyclomaticComplexity", "FunctionName")
internal class LoanAmountChangeHandler(
    private val viewModel: LoanRequestViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onEvent(LoanRequestEvent.AmountChanged(it))
    }
}
