package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.renvavex.core.domain.models.BuyerRequirement

/**
 * Renders one requirement row. The index comes from the lazy list and must be within items.
 */
class RequirementItemContentLambda(
    items: List<Any?>,
    onRequirementClick: (BuyerRequirement) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val items: List<Any?> = items
    private val onRequirementClick: (BuyerRequirement) -> Unit = onRequirementClick
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(composer, "C148@6730L22:LazyDsl.kt#428nma")
        // Collect which inputs changed so the item can be skipped when nothing did
        var dirty: Int
        // If the caller's bits leave the item scope's state unknown, ask the composer. Here 4
        // marks it changed and 2 unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The same check for index: 32 if it changed, 16 if not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip the row only when the inputs are marked unchanged and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                )
            }
            // Throws if the entry is not a BuyerRequirement.
            val requirement = items[index] as BuyerRequirement
            composer.startReplaceableGroup(2037549658)
            // A new click action is made on each composition and captures this row's requirement.
            RequirementResultCard(requirement, RequirementClickAction(onRequirementClick, requirement), composer, 8)
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
