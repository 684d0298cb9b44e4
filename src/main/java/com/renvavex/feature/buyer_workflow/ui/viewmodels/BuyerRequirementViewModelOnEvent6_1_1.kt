/*
 * Reducer that fills the five hierarchy selections from a chosen category and its ancestor ids,
 * telling levels apart by id prefix.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

internal class BuyerRequirementViewModelOnEvent6_1_1(
    private val result: CategoryModel,
    private val ancestors: List<String>
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        val subId = if (result.id.startsWith("SUB_")) result.id else null
        // The first match wins, and a level with no matching id becomes null; for example,
        // ancestors [DIV_1, ITM_9] clear the group and class.
        val itemId = ancestors.find { it.startsWith("ITM_") }
        val classId = ancestors.find { it.startsWith("CLS_") }
        val groupId = ancestors.find { it.startsWith("GRP_") }
        val divId = ancestors.find { it.startsWith("DIV_") }

        // A typed product name is kept; the category name fills only a blank field.
        return state.copy(
            productName = if (state.productName.isBlank()) result.name else state.productName,
            selectedSectorId = divId,
            selectedGroupId = groupId,
            selectedClassId = classId,
            selectedItemId = itemId,
            selectedSubItemId = subId
        )
    }
}
