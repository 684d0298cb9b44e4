/*
 * Negotiation screen state that starts with no messages and both flags false.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import com.renvavex.feature.ai_matching.ui.screens.NegotiationMessage

data class NegotiationUiState(
    val messages: List<NegotiationMessage> = emptyList(),
    val isAiTyping: Boolean = false,
    val isInitialized: Boolean = false
)
