/*
 * Callback that accepts a buyer requirement and ignores it, for slots needing no action.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.core.domain.models.BuyerRequirement

internal object GlobalSearchBuyerRequirementNoOp : (BuyerRequirement) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") requirement: BuyerRequirement) {}
}
