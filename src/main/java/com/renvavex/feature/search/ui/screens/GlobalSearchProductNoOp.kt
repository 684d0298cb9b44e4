/*
 * Callback that takes a product and ignores it, for slots needing no action.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.core.domain.models.Product

internal object GlobalSearchProductNoOp : (Product) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") product: Product) {}
}
