package com.renvavex.feature.ai_matching.ui.screens

/**
 * Data class representing a single message in the AI negotiation chat.
 */
data class NegotiationMessage(
    val id: String,
    val senderId: String,
    val senderLabel: String,
    val content: String,
    val isAi: Boolean = false,
    val timestamp: Long = System.currentTimeMillis(),
    val isCounterOffer: Boolean = false,
    val offeredPrice: Double? = null
)
