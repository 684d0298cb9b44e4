package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.BuyerRequirement

class BuyerRequirementViewModelSubmitRequirement63(private val requirement: BuyerRequirement) : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * error keeps its previous value; only the flags and id change.
     */
    override fun invoke(s: BuyerRequirementState) = s.copy(
        isLoading = false,
        isSuccess = true,
        paymentRequirementId = requirement.id
    )
}
