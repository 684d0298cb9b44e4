package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

/**
 * ============================================================================
 * TEMPORARY MAXIMUM PRICE ACTION
 * ============================================================================
 */
/**
 * Action class for setting temporary maximum price filter.
 *
 * This class provides a concrete implementation of a function that updates
 * the temporary maximum price text state.
 *
 * @property tempMaxPrice The mutable state holding the maximum price text value.
 */
internal class SetTempMaxPrice(
    private val tempMaxPrice: MutableState<String>,
) : (String) -> Unit {
    /**
     * Invokes the action to update temporary maximum price.
     *
     * @param it The new maximum price text.
     */
    override fun invoke(it: String) {
        // The text is stored raw, with no parsing or checks, so empty or non-numeric input is kept
        // exactly as typed.
        tempMaxPrice.value = it
    }
}
