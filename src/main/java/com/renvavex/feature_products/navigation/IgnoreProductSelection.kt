/*
 * Supplies a product callback that accepts any Product and does nothing with it.
 */
package com.renvavex.feature_products.navigation

import com.renvavex.core.domain.models.Product

/**
 * No-op product selection callback.
 */
internal object IgnoreProductSelection : (Product) -> Unit {
    override fun invoke(product: Product) = Unit
}
