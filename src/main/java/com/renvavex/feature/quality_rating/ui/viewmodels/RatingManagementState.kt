/*
 * Screen state for rating management; the defaults give an empty, idle state with no error.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

data class RatingManagementState(
    val pendingRatings: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
