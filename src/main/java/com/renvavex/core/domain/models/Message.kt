package com.renvavex.core.domain.models

import java.util.UUID

/**
 * Domain model representing a message in the system.
 *
 * @property id Unique identifier for the message
 * @property senderId ID of the user who sent the message
 * @property receiverId ID of the user who receives the message
 * @property content The message text content
 * @property timestamp When the message was created (milliseconds since epoch)
 * @property isRead Whether the message has been read by the recipient
 * @property status Current delivery status of the message
 * @property chatRoomId The unique identifier of the chat room containing the message
 */
data class Message(
    val id: String = UUID.randomUUID().toString(),
    val senderId: String,
    val receiverId: String,
    val content: String,
    val timestamp: Long = System.currentTimeMillis(),
    val isRead: Boolean = false,
    val status: MessageStatus = MessageStatus.SENT,
    val chatRoomId: String
)
