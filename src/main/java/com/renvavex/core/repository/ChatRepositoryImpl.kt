/*
 * Keeps chat rooms and messages in a local database through ChatDao and exchanges them with the
 * server through ApiService. Reads return DAO results mapped to domain models, and the list reads
 * return Flows that emit whenever the DAO flow does. Sending writes to the database first and then
 * calls the server. The sync methods fetch rooms and messages and store them locally. Every
 * suspend operation catches exceptions and returns them as Result failures.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.ChatDao
import com.renvavex.core.domain.models.ChatRoom
import com.renvavex.core.domain.models.Message
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.SendMessageRequest
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChatRepositoryImpl @Inject constructor(
    private val chatDao: ChatDao,
    private val apiService: ApiService,
) : ChatRepository {

    override fun getMessages(chatRoomId: String): Flow<List<Message>> {
        return chatDao.getMessagesForRoom(chatRoomId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun getChatRooms(): Flow<List<ChatRoom>> {
        return chatDao.getAllChatRooms().map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override suspend fun getChatRoomById(chatRoomId: String): ChatRoom? {
        return chatDao.getChatRoomById(chatRoomId)?.toDomain()
    }

    /**
     * The local insert and room update happen before the network call. If the server call throws,
     * they stay in place while the caller receives a failure.
     */
    override suspend fun sendMessage(message: Message): Result<Unit> {
        return try {
            // 1. Store the message locally and update the room's last message
            chatDao.insertMessage(message.toEntity())
            // A room missing from the database is not created here; only the message row is
            // written.
            chatDao.getChatRoomById(message.chatRoomId)?.let { room ->
                chatDao.updateChatRoom(
                    room.copy(
                        lastMessageId = message.id,
                        updatedAt = System.currentTimeMillis(),
                    ),
                )
            }

            // 2. Send the message to the server
            apiService.sendMessage(
                SendMessageRequest(
                    content = message.content,
                    chatRoomId = message.chatRoomId,
                    senderId = message.senderId,
                    id = message.id,
                ),
            )

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun markMessagesAsRead(
        chatRoomId: String,
        userId: String,
    ): Result<Unit> = try {
        chatDao.markRoomMessagesAsRead(chatRoomId, userId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Rooms are refreshed for UserSession.userId before this room's messages are fetched. An
     * unsuccessful HTTP response for either request is skipped, and the call still returns
     * success. Only a thrown exception yields a failure.
     */
    override suspend fun syncMessagesForRoom(chatRoomId: String): Result<Unit> = try {
        // Refresh the chat rooms before fetching this room's messages
        val roomsRes = apiService.getChatRooms(UserSession.userId)
        if (roomsRes.isSuccessful) {
            roomsRes.body()?.let { chatDao.insertChatRooms(it.map { r -> r.toEntity() }) }
        }

        val response = apiService.getMessages(chatRoomId)
        if (response.isSuccessful) {
            response.body()?.let { messages ->
                chatDao.insertMessages(messages.map { it.toEntity() })
            }
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Rooms are fetched first, and then each room's messages are fetched one request after
     * another.
     */
    override suspend fun syncMessages(): Result<Unit> { return try {
        // 1. Fetch & upsert chat rooms so conversations appear in the list
        val roomsResponse = apiService.getChatRooms(UserSession.userId)
        if (roomsResponse.isSuccessful) {
            roomsResponse.body()?.let { rooms ->
                chatDao.insertChatRooms(rooms.map { it.toEntity() })
                // 2. Fetch messages per room and upsert into local DB
                rooms.forEach { room ->
                    val messagesResponse = apiService.getMessages(room.id)
                    // An unsuccessful messages response for one room is skipped, and the loop
                    // moves on to the next room.
                    if (messagesResponse.isSuccessful) {
                        messagesResponse.body()?.let { messages ->
                            chatDao.insertMessages(messages.map { it.toEntity() })
                        }
                    }
                }
            }
        } else {
            // The explicit return exits with a failure carrying the HTTP status code. This differs
            // from syncMessagesForRoom, which ignores a failed rooms response.
            return Result.failure(Exception("Failed to fetch rooms: ${roomsResponse.code()}"))
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    } }

    override suspend fun getOrCreateChatRoom(participantIds: List<String>): Result<ChatRoom> = try {
        // Sorting makes the id independent of input order: ["b","a"] and ["a","b"] both produce
        // "a_b", so the same participants map to one room.
        val sortedIds = participantIds.sorted()
        val conversationId = sortedIds.joinToString("_")

        val existing = chatDao.getChatRoomById(conversationId)
        if (existing != null) {
            Result.success(existing.toDomain())
        } else {
            val newRoom = ChatRoom(
                id = conversationId,
                participantIds = sortedIds,
                updatedAt = System.currentTimeMillis(),
            )
            // The new room is stored only in the local database; no server request is made here.
            chatDao.insertChatRoom(newRoom.toEntity())
            Result.success(newRoom)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
