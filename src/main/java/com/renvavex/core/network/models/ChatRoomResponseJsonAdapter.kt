/*
 * Maps ChatRoomResponse to and from JSON, with one adapter per property type obtained from Moshi.
 * fromJson collects values into nullable locals and uses mask0 to track whether last_message
 * appeared, since that is the only property with a default. When it appeared, the primary
 * constructor is called directly. Otherwise a reflectively found constructor that takes the mask
 * is used so the default applies, and that constructor is cached in constructorRef. toJson writes
 * all five keys in declaration order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatRoomResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "participant_ids",
      "last_message_id", "updated_at", "last_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Types.newParameterizedType builds List<String> so that Moshi resolves an adapter aware of the
   * element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "participantIds")

  /**
   * Unlike stringAdapter, this adapter accepts JSON null, so last_message_id may be null or
   * missing and stays null either way.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastMessageId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "updatedAt")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter(MessageResponse::class.java, emptySet(), "lastMessage")

  @Volatile
  private var constructorRef: Constructor<ChatRoomResponse>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChatRoomResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChatRoomResponse {
    var id: String? = null
    var participantIds: List<String>? = null
    var lastMessageId: String? = null
    var updatedAt: Long? = null
    var lastMessage: MessageResponse? = null
    // All 32 bits start set, meaning every defaulted parameter should take its default; bit 4
    // (0x10) stands for lastMessage, the fifth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          participantIds = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("participantIds", "participant_ids", reader)
        }
        2 -> {
          lastMessageId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
        }
        4 -> {
          lastMessage = nullableMessageResponseAdapter.fromJson(reader)
          // Clear the default bit for lastMessage, it was present in the JSON.
          @Suppress("KotlinConstantConditions")
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xffffffef only when bit 4 was cleared, that is, when last_message was present,
    // even as null. For example, a body without it leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xffffffef.toInt()) {
      return ChatRoomResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          participantIds = participantIds ?: throw Util.missingProperty("participantIds",
              "participant_ids", reader),
          lastMessageId = lastMessageId,
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          lastMessage = lastMessage
      )
    } else {
      // Use the synthetic defaults constructor so missing optional values get their defaults.
      val localConstructorRef = this.constructorRef ?: run {
        // The parameter types mirror the properties, with Long as a primitive, followed by the Int
        // mask and Util.DEFAULT_CONSTRUCTOR_MARKER, matching the constructor Kotlin provides for
        // default arguments.
        val localResult =
            ChatRoomResponse::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, String::class.java, Long::class.javaPrimitiveType,
            MessageResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localResult
        localResult
      }
      // The mask is passed through so that the set bit 4 makes lastMessage take its default of
      // null; the trailing null fills the marker parameter.
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          participantIds ?: throw Util.missingProperty("participantIds", "participant_ids", reader),
          lastMessageId,
          updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          lastMessage,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ChatRoomResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("participant_ids")
    listOfStringAdapter.toJson(writer, value.participantIds)
    writer.name("last_message_id")
    // Nullable values are handed to the writer as null; whether the key then appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.lastMessageId)
    writer.name("updated_at")
    longAdapter.toJson(writer, value.updatedAt)
    writer.name("last_message")
    nullableMessageResponseAdapter.toJson(writer, value.lastMessage)
    writer.endObject()
  }
}
