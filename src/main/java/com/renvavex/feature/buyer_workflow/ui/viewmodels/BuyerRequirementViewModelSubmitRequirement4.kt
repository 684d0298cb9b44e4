/*
 * Validation failure reducer for a notification count below one; only error changes.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement4 : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(error = "At least 1 notification must be purchased")
}
