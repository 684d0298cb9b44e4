/*
 * Holds the live player's screen state as read-only values whose defaults describe an idle,
 * not-live start with no messages.
 */
package com.renvavex.feature.live.ui.viewmodels

import com.renvavex.core.domain.models.Message

/**
 * streamUrl defaults to null here, unlike the empty-string default in LiveBroadcasterState.
 */
data class LivePlayerState(
    val productId: String = "",
    val productName: String = "",
    val streamUrl: String? = null,
    val isLive: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val messages: List<Message> = emptyList()
)
