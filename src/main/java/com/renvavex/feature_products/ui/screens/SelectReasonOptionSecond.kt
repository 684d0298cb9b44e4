/*
 * Same behavior: invoking it overwrites the shared reason state with its option.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.MutableState

class SelectReasonOptionSecond(
    private val option: String,
    private val reason: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        reason.value = option
    }
}
