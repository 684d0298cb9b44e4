/*
 * Value type for one scored match result and its price.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

data class MatchResult(
    val id: String,
    val title: String,
    val description: String,
    val price: Double,
    val matchScore: Int
)
