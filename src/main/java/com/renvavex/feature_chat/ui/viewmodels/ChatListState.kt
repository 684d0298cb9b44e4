/*
 * Chat list screen state. The defaults mean no rooms, not loading, no error and an empty user id.
 */
package com.renvavex.feature_chat.ui.viewmodels

import com.renvavex.core.domain.models.ChatRoom

data class ChatListState(
    val chatRooms: List<ChatRoom> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentUserId: String = ""
)
