/*
 * Returns a copy of the given state whose availableSectors is the category list captured at
 * construction, with every other field left unchanged.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

internal class CategoriesStateUpdate(private val results: List<CategoryModel>) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(availableSectors = results)
}
