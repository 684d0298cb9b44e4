/*
 * Reads and writes LinkTelebirrRequest as a two-key JSON object, using one shared String adapter
 * for both fields. fromJson gathers both values into locals, skips unknown keys and constructs the
 * request only after the closing brace. toJson writes user_id first, then telebirr_account.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkTelebirrRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LinkTelebirrRequest>() {
  /**
   * Index 0 is user_id and index 1 is telebirr_account, which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "telebirr_account")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * The capacity of 41 is the exact length: 21 characters of prefix, 19 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LinkTelebirrRequest").append(')') }

  override fun fromJson(reader: JsonReader): LinkTelebirrRequest {
    reader.beginObject()
    var userId: String? = null
    var telebirrAccount: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws immediately. An absent key is caught later, after
        // endObject.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        1 -> telebirrAccount = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("telebirrAccount", "telebirr_account", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkTelebirrRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        telebirrAccount = telebirrAccount ?: throw Util.missingProperty("telebirrAccount",
            "telebirr_account", reader),
    )
  }

  /**
   * A null request throws instead of being written as JSON null, so callers that need null output
   * must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LinkTelebirrRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("telebirr_account")
    stringAdapter.toJson(writer, value_.telebirrAccount)
    writer.endObject()
  }
}
