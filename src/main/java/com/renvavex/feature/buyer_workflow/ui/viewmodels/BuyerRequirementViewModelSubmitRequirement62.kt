package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement62 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Saved locally rather than submitted: isSuccess is false and paymentRequirementId is
     * untouched.
     */
    override fun invoke(s: BuyerRequirementState) = s.copy(
        isLoading = false,
        error = null,
        isSuccess = false
    )
}
