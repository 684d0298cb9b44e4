/*
 * Ignores the product passed in, so invoking it has no effect.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.core.domain.models.Product

// Default no-op add-to-cart handler
internal object NoOpAddToCart : Function1<Product, Unit> {
    override fun invoke(product: Product) {
    }

}
