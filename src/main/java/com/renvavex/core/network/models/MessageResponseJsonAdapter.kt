/*
 * Converts MessageResponse to and from a JSON object whose snake_case keys map to camelCase
 * constructor parameters. fromJson matches each name against the options table, stores its value
 * in a nullable local and skips unknown keys. Once the object closes, every local must be set, or
 * a missing-property error names both the property and its JSON key. toJson writes all six keys in
 * one fixed order, whatever order they arrived in.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageResponse>() {
  /**
   * The position of each key here, 0 to 5, is its branch number in the when of fromJson, so the
   * two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "chat_room_id",
      "sender_id", "content", "timestamp", "is_read")

  /**
   * One String adapter serves id, chat_room_id, sender_id and content alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRead")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MessageResponse").append(')') }

  override fun fromJson(reader: JsonReader): MessageResponse {
    var id: String? = null
    var chatRoomId: String? = null
    var senderId: String? = null
    var content: String? = null
    var timestamp: Long? = null
    var isRead: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a repeated key the last value wins. A null result for a known key fails immediately
      // and reports both names; for example, chat_room_id: null reports chatRoomId with the key
      // chat_room_id.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> chatRoomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatRoomId",
            "chat_room_id", reader)
        2 -> senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "sender_id", reader)
        3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        4 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        5 -> isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead",
            "is_read", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        chatRoomId = chatRoomId ?: throw Util.missingProperty("chatRoomId", "chat_room_id", reader),
        senderId = senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        isRead = isRead ?: throw Util.missingProperty("isRead", "is_read", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
    // Passing null throws, so callers with a nullable value must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("chat_room_id")
    stringAdapter.toJson(writer, value_.chatRoomId)
    writer.name("sender_id")
    stringAdapter.toJson(writer, value_.senderId)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("is_read")
    booleanAdapter.toJson(writer, value_.isRead)
    writer.endObject()
  }
}
