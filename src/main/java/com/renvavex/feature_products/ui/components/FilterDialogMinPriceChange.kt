/*
 * Copies each new min-price text into the shared state as it is, without parsing or checks.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.runtime.MutableState

internal class FilterDialogMinPriceChange(

    private val minPrice: MutableState<String>

) : (String) -> Unit {

    override fun invoke(it: String) {
        minPrice.value = it
    }
}
