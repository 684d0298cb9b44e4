/*
 * Callback that writes each chosen promotion type into a Compose state, so any composable reading
 * that state recomposes.
 */
package com.renvavex.feature_onboarding_supplier.ui

import androidx.compose.runtime.MutableState

private class PromotionTypeChangeHandler(
    private val promotionTypeState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newType: String) {
        promotionTypeState.value = newType
    }
}
