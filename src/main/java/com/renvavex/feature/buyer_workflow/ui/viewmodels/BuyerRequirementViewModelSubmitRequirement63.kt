package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.BuyerRequirement

class BuyerRequirementViewModelSubmitRequirement63(private val requirement: BuyerRequirement) : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * error and isSavedLocally keep their previous values; only the flags and id change.
     */
    override fun invoke(s: BuyerRequirementState) = s.copy(
        isSubmitting = false,
        submitSuccess = true,
        submittedRequirementId = requirement.id
    )
}
