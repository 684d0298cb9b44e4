package com.renvavex.feature.buyer_workflow.ui.viewmodels

/**
 * The cast throws ClassCastException unless the event is SectorChanged, so build this only for
 * that event.
 */
class BuyerRequirementViewModelOnEvent8(private val event: BuyerRequirementEvent) : (BuyerRequirementState) -> BuyerRequirementState {
    // A new sector clears every selection and option list below it.
    override fun invoke(s: BuyerRequirementState) = s.copy(
        selectedSectorId = (event as BuyerRequirementEvent.SectorChanged).id,
        selectedGroupId = null,
        selectedSubGroupId = null,
        selectedCategoryId = null,
        selectedSubCategoryId = null,
        groups = emptyList(),
        subGroups = emptyList(),
        categories = emptyList(),
        subCategories = emptyList()
    )
}
