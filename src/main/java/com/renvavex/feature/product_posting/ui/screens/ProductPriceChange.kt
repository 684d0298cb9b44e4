/*
 * String callback that stores each new value, unparsed, in the shared price state.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.runtime.MutableState

private class ProductPriceChange(
    private val price: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        price.value = value
    }
}
