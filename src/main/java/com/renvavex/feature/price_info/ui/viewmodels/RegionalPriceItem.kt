/*
 * Price at one location; currency defaults to ETB when not given.
 */
package com.renvavex.feature.price_info.ui.viewmodels

data class RegionalPriceItem(
    val location: String,
    val price: Double,
    val currency: String = "ETB"
)
