/*
 * Draws the BuyerRequirement at a list index as a result row. Clicking the row reports the
 * requirement's id through onRequirementClick.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.core.domain.models.BuyerRequirement

class RequirementItem(
    private val items: List<Any?>,
    private val onRequirementClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This cast throws if the item at this index is not a BuyerRequirement.
        val requirement = items[index] as BuyerRequirement
        // A new lambda and a new action are built on each composition. The lambda reads id from
        // the value it receives before calling onRequirementClick.
        RequirementResultItem(
            requirement = requirement,
            onClick = RequirementClickAction({ onRequirementClick(it.id) }, requirement)
        )
    }
}
