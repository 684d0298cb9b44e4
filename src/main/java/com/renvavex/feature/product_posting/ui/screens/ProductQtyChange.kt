/*
 * String callback that copies each new value into the shared qty state.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.runtime.MutableState

private class ProductQtyChange(
    private val qty: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        qty.value = value
    }
}
