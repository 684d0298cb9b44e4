/*
 * Holds a record with six non-null fields, mapping snake_case JSON keys such as chat_room_id and
 * is_read to camelCase properties.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
  @Json(name = "id")
  val id: String,
  @Json(name = "chat_room_id")
  val chatRoomId: String,
  @Json(name = "sender_id")
  val senderId: String,
  @Json(name = "content")
  val content: String,
  @Json(name = "timestamp")
  val timestamp: Long,
  @Json(name = "is_read")
  val isRead: Boolean,
)
