/*
 * Pairs a text label with a numeric value as one immutable point.
 */
package com.renvavex.feature.revenue.ui.viewmodels

data class DataPoint(
    val label: String,
    val value: Double
)
