/*
 * Immutable snapshot of one chat screen's state: its messages, room, loading flag, error text and
 * both users' identities.
 */
package com.renvavex.feature_chat.ui.viewmodels

import com.renvavex.core.domain.models.ChatRoom
import com.renvavex.core.domain.models.Message

/**
 * Defaults describe an empty, idle screen with no room and blank names.
 */
data class ChatState(
    val messages: List<Message> = emptyList(),
    val chatRoom: ChatRoom? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentUserId: String = "",
    val otherUserName: String = ""
)
