/*
 * Converts chat messages and chat rooms between database entities, domain models and API
 * responses. A message status is stored as its enum name and read back by that name. A participant
 * list is stored as one comma-joined string and split again on load. A room entity keeps only
 * lastMessageId, so the caller must pass the last message in separately when loading a room.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.ChatMessageEntity
import com.renvavex.core.database.entities.ChatRoomEntity
import com.renvavex.core.domain.models.ChatRoom
import com.renvavex.core.domain.models.Message
import com.renvavex.core.domain.models.MessageStatus
import com.renvavex.core.network.models.ChatRoomResponse
import com.renvavex.core.network.models.MessageResponse

// Entity to Domain
fun ChatMessageEntity.toDomain(): Message {
    // An unknown or altered status string loads as SENT instead of failing.
    return Message(
        id = id,
        senderId = senderId,
        receiverId = receiverId,
        content = content,
        timestamp = timestamp,
        isRead = isRead,
        status = try { MessageStatus.valueOf(status) } catch (e: Exception) { MessageStatus.SENT },
        chatRoomId = chatRoomId
    )
}

// Domain to Entity
fun Message.toEntity(): ChatMessageEntity {
    return ChatMessageEntity(
        id = id,
        senderId = senderId,
        receiverId = receiverId,
        content = content,
        timestamp = timestamp,
        isRead = isRead,
        status = status.name,
        chatRoomId = chatRoomId
    )
}

// Entity to Domain
fun ChatRoomEntity.toDomain(lastMessage: Message? = null): ChatRoom {
    // This assumes no participant id contains a comma; an empty participantIds string yields a
    // list holding one empty string, not an empty list.
    return ChatRoom(
        id = id,
        participantIds = participantIds.split(","),
        lastMessage = lastMessage,
        unreadCount = unreadCount,
        updatedAt = updatedAt
    )
}

// Domain to Entity
fun ChatRoom.toEntity(): ChatRoomEntity {
    // Only the last message's id is kept, so the message itself must be saved through its own
    // mapper.
    return ChatRoomEntity(
        id = id,
        participantIds = participantIds.joinToString(","),
        lastMessageId = lastMessage?.id,
        unreadCount = unreadCount,
        updatedAt = updatedAt
    )
}

// Mapper from MessageResponse (API) to Entity
@Suppress("unused")
fun MessageResponse.toEntity(): ChatMessageEntity {
    // The response carries no receiver, so receiverId is stored empty, and status is always SENT.
    return ChatMessageEntity(
        id = id,
        senderId = senderId,
        receiverId = "",
        content = content,
        timestamp = timestamp,
        isRead = isRead,
        status = "SENT",
        chatRoomId = chatRoomId
    )
}

// Mapper from ChatRoomResponse (API) to Entity
@Suppress("unused")
fun ChatRoomResponse.toEntity(): ChatRoomEntity {
    // Every room from the API starts with an unread count of zero, which replaces any local count
    // if the row is overwritten.
    return ChatRoomEntity(
        id = id,
        participantIds = participantIds.joinToString(","),
        lastMessageId = lastMessageId,
        unreadCount = 0,
        updatedAt = updatedAt
    )
}
