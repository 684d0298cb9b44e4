/*
 * Events that either reload regional prices or switch product, then reload.
 */
package com.renvavex.feature.price_info.ui.viewmodels

sealed class PriceComparisonEvent {
    object LoadComparison : PriceComparisonEvent()
    data class ChangeProduct(val productName: String) : PriceComparisonEvent()
}
