/*
 * Draws the PriceInfo at a list index as a result row, passing it one shared click handler that
 * does nothing.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.core.domain.models.PriceInfo

class PriceInfoItem(private val items: List<Any?>) {
    /**
     * Created on first use and then reused, so every row gets the same empty lambda.
     */
    private val priceInfoClick by lazy { {} }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This cast throws ClassCastException if the item at this index is not a PriceInfo.
        val product = items[index] as PriceInfo
        PriceInfoResultItem(product, priceInfoClick)
    }
}
