package com.renvavex.feature.delivery.ui.viewmodels

/**
 * A single entry in the deliverer's earnings history.
 */
data class EarningTransaction(
    val id: String,
    val amount: Double,
    val date: Long, // Timestamp
    val type: String,
    val description: String,
    val status: String
)
