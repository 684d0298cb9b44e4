package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.BuyerRequirement

class BuyerRequirementViewModelSubmitRequirement64(private val requirement: BuyerRequirement) : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Same update as the 63 variant: both store requirement.id as paymentRequirementId.
     */
    override fun invoke(s: BuyerRequirementState) = s.copy(
        isLoading = false,
        isSuccess = true,
        paymentRequirementId = requirement.id
    )
}
