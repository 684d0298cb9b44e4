/*
 * Fills a lazy list with one item per eligible agreement from the UI state, and leaves each item's
 * content to loanRequestItemContent, which gets the same list, state holder and view model.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestUiState
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel

@Suppress("FunctionCyclomaticComplexity", "FunctionName")
internal class LoanRequestItems(
    private val uiState: State<LoanRequestUiState>,
    private val viewModel: LoanRequestViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read from uiState once into a local, so the items call and the content
        // builder both get the same list instance.
        val eligibleAgreements = uiState.value.eligibleAgreements
        lazyColumn.items(
            eligibleAgreements,
            itemContent = loanRequestItemContent(
                eligibleAgreements = eligibleAgreements,
                uiState = uiState,
                viewModel = viewModel,
            )
        )
    }
}
