/*
 * Plain immutable value of three required strings: a peak month, a description and a trend.
 */
package com.renvavex.core.domain.models

data class SeasonalInsight(
    val peakMonth: String,
    val description: String,
    val trend: String
)
