package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first three fields are required non-null strings, sent under snake_case keys; id (the app's own id of the
 * message, which the backend files it under) may be omitted.
 */
@JsonClass(generateAdapter = true)
data class SendMessageRequest(
    @Json(name = "content") val content: String,
    @Json(name = "chat_room_id") val chatRoomId: String,
    @Json(name = "sender_id") val senderId: String,
    @Json(name = "id") val id: String? = null
)
