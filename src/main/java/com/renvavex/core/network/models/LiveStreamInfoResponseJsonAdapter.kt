/*
 * Converts LiveStreamInfoResponse to and from a JSON object whose keys streamUrl and streamKey are
 * both required strings. fromJson stores each value in a local, skips unknown keys and builds the
 * response after the closing brace, so an incomplete object fails at that point. toJson writes
 * both keys in order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveStreamInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveStreamInfoResponse>() {
  /**
   * Index 0 is streamUrl and index 1 is streamKey, and the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streamUrl", "streamKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streamUrl")

  /**
   * The capacity of 44 is the exact length: 21 characters of prefix, 22 for the type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LiveStreamInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): LiveStreamInfoResponse {
    reader.beginObject()
    var streamUrl: String? = null
    var streamKey: String? = null
    // If a key repeats, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> streamUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamUrl",
            "streamUrl", reader)
        1 -> streamKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamKey",
            "streamKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is missing, this throws a JsonDataException naming the property and its JSON
    // key.
    return LiveStreamInfoResponse(
        streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "streamUrl", reader),
        streamKey = streamKey ?: throw Util.missingProperty("streamKey", "streamKey", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveStreamInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streamUrl")
    stringAdapter.toJson(writer, value_.streamUrl)
    writer.name("streamKey")
    stringAdapter.toJson(writer, value_.streamKey)
    writer.endObject()
  }
}
