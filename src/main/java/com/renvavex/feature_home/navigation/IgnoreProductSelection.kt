package com.renvavex.feature_home.navigation

import com.renvavex.core.domain.models.Product

/**
 * Stateless singleton, so one shared instance serves every caller safely.
 */
object IgnoreProductSelection : (Product) -> Unit {
    override fun invoke(product: Product) {
        // Selecting a product does nothing here.
    }
}
