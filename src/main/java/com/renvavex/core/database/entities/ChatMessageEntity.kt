/*
 * Maps one chat message to a row of the Room table messages, storing senderId and timestamp under
 * the columns userId and createdAt.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages")
data class ChatMessageEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "userId") val senderId: String,
    val receiverId: String,
    val content: String,
    @ColumnInfo(name = "createdAt") val timestamp: Long,
    val isRead: Boolean,
    val status: String,
    val chatRoomId: String
)
