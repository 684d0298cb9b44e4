/*
 * Maps an index to the key of the product at that position; out-of-range indexes throw.
 */
package com.renvavex.feature.product_posting.ui.screens

import com.renvavex.core.domain.models.Product

private class ProductInventoryItemKey(
    private val key: (Product) -> Any,
    private val items: List<Product>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
