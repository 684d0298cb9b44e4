/*
 * A product details text callback that stops accepting edits once a product is linked.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class ProductDetailsChangeHandler(
    private val isProductLinked: Boolean,
    private val productDetailsState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // While linked, typed changes are dropped and the stored details stay as they are.
        if (!isProductLinked) setProductDetails(productDetailsState, value)
    }
}
