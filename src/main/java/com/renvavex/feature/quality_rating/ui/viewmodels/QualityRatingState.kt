/*
 * Immutable rating-screen snapshot where every field has a default, so QualityRatingState() is
 * empty and idle, with a zero average and a null error.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

data class QualityRatingState(
    val ratings: List<RatingItem> = emptyList(),
    val averageRating: Double = 0.0,
    val topProducts: List<TopProductRating> = emptyList(),
    val ratingTrends: List<RatingTrendPoint> = emptyList(),
    val isLoading: Boolean = false,
    val isRatingSubmitted: Boolean = false,
    val error: String? = null
)
