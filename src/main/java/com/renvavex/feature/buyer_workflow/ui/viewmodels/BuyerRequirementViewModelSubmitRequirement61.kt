/*
 * Start-of-submit reducer: sets isLoading and clears any earlier error, such as a validation
 * message.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

class BuyerRequirementViewModelSubmitRequirement61 : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(s: BuyerRequirementState) = s.copy(isLoading = true, error = null)
}
