/*
 * Describes a chat room. lastMessage defaults to null, while lastMessageId is nullable with no
 * default value.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomResponse(
    @Json(name = "id") val id: String,
    @Json(name = "participant_ids") val participantIds: List<String>,
    @Json(name = "last_message_id") val lastMessageId: String?,
    @Json(name = "updated_at") val updatedAt: Long,
    @Json(name = "last_message") val lastMessage: MessageResponse? = null
)
