/*
 * Rating summary for one product: its average score and how many ratings it has.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

data class TopProductRating(
    val productName: String,
    val averageRating: Double,
    val ratingCount: Int // número de avaliações
)
