/*
 * Holds one chat conversation; updatedAt defaults to creation time in epoch milliseconds.
 */
package com.renvavex.core.domain.models

data class ChatRoom(
    val id: String,
    val participantIds: List<String>,
    val lastMessage: Message? = null,
    val unreadCount: Int = 0,
    val updatedAt: Long = System.currentTimeMillis()
)
