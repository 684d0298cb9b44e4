/*
 * String callback that writes each new value into the shared name state.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.runtime.MutableState

private class ProductNameChange(
    private val name: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        name.value = value
    }
}
