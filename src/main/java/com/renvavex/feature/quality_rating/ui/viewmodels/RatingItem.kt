/*
 * Holds one rating entry: product name, integer score, comment text and date as a string.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

data class RatingItem(
    val id: String,
    val productName: String,
    val rating: Int,
    val comment: String,
    val date: String
)
