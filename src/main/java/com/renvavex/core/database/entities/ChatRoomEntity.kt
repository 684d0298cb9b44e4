package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The lastMessageTime (updatedAt) index serves queries that sort or filter rooms by that column.
 */
@Entity(
    tableName = "chat_rooms",
    indices = [Index("lastMessageTime")]
)
data class ChatRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "chatRoomId") val id: String,
    val participantIds: String,
    val lastMessageId: String?,
    val unreadCount: Int,
    @ColumnInfo(name = "lastMessageTime") val updatedAt: Long
)
