/*
 * Zero-argument click handler that passes the bound requirement's id to the supplied callback.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.core.domain.models.BuyerRequirement

internal class AdvancedSearchRequirementClick(
    private val onRequirementClick: (String) -> Unit,
    private val requirement: BuyerRequirement
) : () -> Unit {
    override fun invoke() = onRequirementClick(requirement.id)
}
