/*
 * Converts AuditEventRequest to and from JSON with Moshi. The snake_case keys event_type,
 * entity_id and user_id map to camelCase properties, while data, hash and timestamp keep their
 * names. fromJson accepts keys in any order and fills locals through a shared String delegate or a
 * Long delegate. It builds the request after the object closes and fails on any null or absent
 * property. toJson writes all six keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuditEventRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuditEventRequest>() {
  /**
   * These are the JSON key names, not the Kotlin property names; their index order must match the
   * when branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_type", "entity_id",
      "user_id", "data", "hash", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventType")

  /**
   * Primitive long delegate used only for timestamp; all five other fields go through the String
   * delegate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AuditEventRequest").append(')')
    }

  /**
   * Single pass over the object: a key that repeats overwrites the earlier value, and a known key
   * holding null fails at once.
   */
  public override fun fromJson(reader: JsonReader): AuditEventRequest {
    var eventType: String? = null
    var entityId: String? = null
    var userId: String? = null
    var `data`: String? = null
    var hash: String? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
            "event_type", reader)
        1 -> entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
            "entity_id", reader)
        2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        3 -> `data` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        4 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
            reader)
        // timestamp is the only non-string field, so its value is read through the Long delegate
        // instead of the String one.
        5 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the unknown key and its full value keeps the reader positioned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null means its key never appeared; the first one missing, in argument order,
    // is reported.
    return AuditEventRequest(
      eventType = eventType ?: throw Util.missingProperty("eventType", "event_type", reader),
      entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
      userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
      data = `data` ?: throw Util.missingProperty("data_", "data", reader),
      hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
      timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  /**
   * Writes keys in the same order as options; a null request must go through nullSafe instead.
   */
  public override fun toJson(writer: JsonWriter, value_: AuditEventRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_type")
    stringAdapter.toJson(writer, value_.eventType)
    writer.name("entity_id")
    stringAdapter.toJson(writer, value_.entityId)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
