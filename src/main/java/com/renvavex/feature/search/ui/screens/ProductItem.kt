/*
 * Draws the Product at a list index as a result row. Clicking the row reports that product's id
 * through onProductClick.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.core.domain.models.Product

class ProductItem(
    private val items: List<Any?>,
    private val onProductClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This cast throws if the item at this index is not a Product.
        val product = items[index] as Product
        ProductResultItem(
            product = product,
            onClick = ProductClickAction(onProductClick, product)
        )
    }
}
