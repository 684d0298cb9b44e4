/*
 * Maps between an UnsubscribeRequest and a JSON object with user_id and subscription_type keys,
 * sending both fields through one shared String adapter. fromJson gathers the keys in whatever
 * order they arrive and builds the request only after the object closes. toJson writes user_id
 * first and then subscription_type.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsubscribeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnsubscribeRequest>() {
  /**
   * Index 0 is user_id and index 1 is subscription_type, which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "subscription_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * A capacity of 40 is the exact result length: 21 prefix characters, 18 for the type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UnsubscribeRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UnsubscribeRequest {
    var userId: String? = null
    var subscriptionType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, and a duplicated key keeps only its last value.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)

        1 -> subscriptionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionType", "subscription_type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was absent leaves its local null, so construction throws missingProperty instead
    // of building a partial request.
    return UnsubscribeRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        subscriptionType = subscriptionType ?: throw Util.missingProperty("subscriptionType",
            "subscription_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnsubscribeRequest?) {
    // Rejects null rather than writing a JSON null, so nullable output needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("subscription_type")
    stringAdapter.toJson(writer, value_.subscriptionType)
    writer.endObject()
  }
}
