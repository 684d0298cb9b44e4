package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The updatedAt index serves queries that sort or filter rooms by that column.
 */
@Entity(
    tableName = "chat_rooms",
    indices = [Index("updatedAt")]
)
data class ChatRoomEntity(
    @PrimaryKey
    val id: String,
    val participantIds: String,
    val lastMessageId: String?,
    val unreadCount: Int,
    val updatedAt: Long
)
