/*
 * Moshi adapter that reads and writes SendMessageRequest as a JSON object. fromJson collects the
 * fields into nullable locals in whatever order they arrive and ignores unknown keys. It builds
 * the request only after the object closes, so a missing required field is reported by its JSON
 * name. toJson writes all four keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The options order fixes the branch indexes: 0 content, 1 chat_room_id, 2 sender_id, 3 id.
 */
class SendMessageRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "chat_room_id",
      "sender_id", "id")

  /**
   * One adapter serves all three required strings. It can return null for a JSON null, and each
   * branch turns that into unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Only id accepts null, so a JSON null or a missing id leaves it null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest)"

  override fun fromJson(reader: JsonReader): SendMessageRequest {
    var content: String? = null
    var chatRoomId: String? = null
    var senderId: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        1 -> {
          chatRoomId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatRoomId",
              "chat_room_id", reader)
        }
        2 -> {
          senderId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
              "sender_id", reader)
        }
        3 -> {
          id = this.nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // For example, {"content":"hi","chat_room_id":"r1"} fails here with an error naming sender_id.
    // An omitted id is passed as null instead of being left to the constructor default.
    return SendMessageRequest(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        chatRoomId = chatRoomId ?: throw Util.missingProperty("chatRoomId", "chat_room_id",
            reader),
        senderId = senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SendMessageRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    this.stringAdapter.toJson(writer, `value`.content)
    writer.name("chat_room_id")
    this.stringAdapter.toJson(writer, `value`.chatRoomId)
    writer.name("sender_id")
    this.stringAdapter.toJson(writer, `value`.senderId)
    // The id name is written even when its value is null, and whether that null appears in the
    // output depends on the writer's null setting.
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, `value`.id)
    writer.endObject()
  }
}
