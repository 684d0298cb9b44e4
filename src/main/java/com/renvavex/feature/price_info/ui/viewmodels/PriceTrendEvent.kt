/*
 * Events for the price trend screen, where loading trends is the only one.
 */
package com.renvavex.feature.price_info.ui.viewmodels

sealed class PriceTrendEvent {
    object LoadTrends : PriceTrendEvent()
}
