/*
 * Singleton Product callback that discards its argument and does nothing.
 */
package com.renvavex.feature_products.ui.screens

import com.renvavex.core.domain.models.Product

object IgnoreProductSelection : (Product) -> Unit {
    override fun invoke(it: Product) = Unit
}
