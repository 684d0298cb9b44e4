/*
 * Validation failure reducer: sets only the product-name error, leaving the loading and success
 * flags unchanged.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement1 : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(error = "Product name is required")
}
