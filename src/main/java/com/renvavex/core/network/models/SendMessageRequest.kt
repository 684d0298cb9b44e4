package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required non-null strings, sent under snake_case keys.
 */
@JsonClass(generateAdapter = true)
data class SendMessageRequest(
    @Json(name = "content") val content: String,
    @Json(name = "chat_room_id") val chatRoomId: String,
    @Json(name = "sender_id") val senderId: String
)
