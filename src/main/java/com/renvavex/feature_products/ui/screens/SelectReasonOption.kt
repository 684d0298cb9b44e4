/*
 * Stores its fixed option in the shared reason state, replacing any earlier choice.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.MutableState

class SelectReasonOption(
    private val option: String,
    private val reason: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        reason.value = option
    }
}
