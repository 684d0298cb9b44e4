/*
 * Declares chat operations: room and message lists are Flows that callers collect for updates, and
 * the suspend writes and syncs report their outcome through Result, while getChatRoomById returns
 * a nullable room.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.ChatRoom
import com.renvavex.core.domain.models.Message
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    fun getChatRooms(): Flow<List<ChatRoom>>
    fun getMessages(chatRoomId: String): Flow<List<Message>>
    suspend fun sendMessage(message: Message): Result<Unit>
    suspend fun getOrCreateChatRoom(participantIds: List<String>): Result<ChatRoom>
    suspend fun markMessagesAsRead(chatRoomId: String, userId: String): Result<Unit>

    // Offline messaging / syncing
    suspend fun syncMessages(): Result<Unit>
    suspend fun syncMessagesForRoom(chatRoomId: String): Result<Unit>
    suspend fun getChatRoomById(chatRoomId: String): ChatRoom?
}
