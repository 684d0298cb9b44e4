/*
 * Binds one BuyerRequirement to the shared click callback, so a row gets a no-argument handler
 * that reports which requirement was clicked.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.core.domain.models.BuyerRequirement

internal class RequirementClickAction(
    private val onRequirementClick: (BuyerRequirement) -> Unit,
    private val requirement: BuyerRequirement
) : Function0<Unit> {
    override fun invoke() {
        this.onRequirementClick(this.requirement)
    }
}
