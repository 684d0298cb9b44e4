/*
 * Validation failure reducer that sets only the region-and-zone error; other fields stay as they
 * were.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement2 : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(error = "Location (Region and Zone) is required")
}
