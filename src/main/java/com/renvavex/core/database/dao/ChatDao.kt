/*
 * Caches chat rooms and their messages. Rooms are listed by lastMessageTime, newest first, and
 * each room's messages are read as a flow, oldest first. Inserts replace conflicting rows, so data
 * fetched again overwrites what is cached.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.ChatMessageEntity
import com.renvavex.core.database.entities.ChatRoomEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    @Query("SELECT * FROM messages WHERE chatRoomId = :chatRoomId ORDER BY createdAt ASC")
    fun getMessagesForRoom(chatRoomId: String): Flow<List<ChatMessageEntity>>

    @Query("SELECT * FROM chat_rooms ORDER BY lastMessageTime DESC")
    fun getAllChatRooms(): Flow<List<ChatRoomEntity>>

    /**
     * Returns null when the room is not cached.
     */
    @Query("SELECT * FROM chat_rooms WHERE chatRoomId = :chatRoomId")
    suspend fun getChatRoomById(chatRoomId: String): ChatRoomEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: ChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<ChatMessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatRoom(chatRoom: ChatRoomEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatRooms(chatRooms: List<ChatRoomEntity>)

    /**
     * Sets isRead on every message in the room except those whose userId equals the given one;
     * those keep their current flag.
     */
    @Query("UPDATE messages SET isRead = 1 WHERE chatRoomId = :chatRoomId AND userId != :userId")
    suspend fun markRoomMessagesAsRead(chatRoomId: String, userId: String)

    /**
     * Clears messages only; the chat_rooms row stays.
     */
    @Query("DELETE FROM messages WHERE chatRoomId = :chatRoomId")
    suspend fun deleteMessagesForRoom(chatRoomId: String)

    @Update
    suspend fun updateChatRoom(chatRoom: ChatRoomEntity)
}
