/*
 * Copies each new max-price text into the shared state as it is, without parsing or checks.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.runtime.MutableState

internal class FilterDialogMaxPriceChange(

    private val maxPrice: MutableState<String>

) : (String) -> Unit {

    override fun invoke(it: String) {
        maxPrice.value = it
    }
}
