/*
 * Validation failure reducer that sets only the category error; other fields are copied unchanged.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement3 : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(error = "Category is required")
}
