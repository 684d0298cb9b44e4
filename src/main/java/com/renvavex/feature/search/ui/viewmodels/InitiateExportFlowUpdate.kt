/*
 * Opens the payment confirmation step by setting showPaymentConfirmation and storing the given
 * cost as totalCost.
 */
package com.renvavex.feature.search.ui.viewmodels

internal class InitiateExportFlowUpdate(private val cost: Double) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState) = it.copy(
        showPaymentConfirmation = true,
        totalCost = cost,
    )
}
