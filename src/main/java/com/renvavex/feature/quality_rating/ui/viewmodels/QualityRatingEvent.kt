/*
 * Two sealed events: LoadRatings, a data-free singleton, and SubmitRating, carrying one rating's
 * order, user, score, comments and type.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

sealed class QualityRatingEvent {
    object LoadRatings : QualityRatingEvent()
    data class SubmitRating(
        val orderId: String,
        val ratedUserId: String,
        val rating: Int,
        val comments: String,
        val ratingType: String
    ) : QualityRatingEvent()
}
