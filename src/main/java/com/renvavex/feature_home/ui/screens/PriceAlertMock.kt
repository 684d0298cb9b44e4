/*
 * Plain data holder for one price alert; data-class equality compares all four fields.
 */
package com.renvavex.feature_home.ui.screens

data class PriceAlertMock(
    val id: String,
    val productName: String,
    val condition: String,
    val isActive: Boolean
)
