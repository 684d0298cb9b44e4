/*
 * One point of a rating trend: a text label and the average rating for it.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

data class RatingTrendPoint(
    val label: String,
    val averageRating: Double
)
