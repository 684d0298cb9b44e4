/*
 * Composes one requirement row for a lazy-list index. It casts the item to BuyerRequirement and
 * renders RequirementResultItem with a click action bound to that requirement.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.BuyerRequirement

class RequirementItemContentLambda(
    items: List<Any?>,
    onRequirementClick: (BuyerRequirement) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    private val items: List<Any?> = items
    private val onRequirementClick: (BuyerRequirement) -> Unit = onRequirementClick
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The cast throws if the item at this index is not a BuyerRequirement.
        val requirement = items[index] as BuyerRequirement
        RequirementResultItem(requirement, RequirementClickAction(onRequirementClick, requirement))
    }
}
