/*
 * Stores each given minimum-price text in the wrapped MutableState, so it can be passed wherever a
 * (String) -> Unit callback is expected.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.runtime.MutableState

/**
 * ============================================================================
 * TEMPORARY MINIMUM PRICE ACTION
 * ============================================================================
 */
internal class SetTempMinPrice(
    private val tempMinPrice: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Text is stored unparsed and unchecked, so empty or non-numeric input is kept as is.
        tempMinPrice.value = it
    }
}
