/*
 * One product's price trend row, with a direction flag and history values.
 */
package com.renvavex.feature.price_info.ui.viewmodels

data class PriceTrendItem(val productName: String, val category: String, val percentage: Double, val isUp: Boolean, val history: List<Float>)
