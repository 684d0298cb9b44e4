/*
 * Validation failure reducer for a product quantity that is not above zero; only error is
 * replaced.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement5 : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(error = "Quantity must be greater than 0 for products")
}
