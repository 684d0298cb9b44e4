package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement62 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Saved locally rather than submitted: submitSuccess is false and submittedRequirementId is
     * untouched.
     */
    override fun invoke(s: BuyerRequirementState) = s.copy(
        isSubmitting = false,
        error = null,
        isSavedLocally = true,
        submitSuccess = false
    )
}
