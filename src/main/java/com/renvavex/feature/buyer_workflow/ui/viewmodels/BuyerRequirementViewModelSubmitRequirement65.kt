/*
 * Failure reducer: ends loading and shows the exception message, or a fixed fallback when that
 * message is null; isSuccess is unchanged.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement65(private val e: Exception) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(
        isLoading = false,
        error = e.message ?: "Failed to post requirement"
    )
}
