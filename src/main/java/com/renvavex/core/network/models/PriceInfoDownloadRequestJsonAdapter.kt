/*
 * Reads and writes PriceInfoDownloadRequest as a JSON object with the string keys user_id and
 * page_id. fromJson collects both values in any order and builds the request only once the object
 * closes.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceInfoDownloadRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceInfoDownloadRequest>() {
  /**
   * The position in this list is the index selectName returns: 0 is user_id and 1 is page_id.
   * Reordering the list means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "page_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * The capacity 46 is the exact length: 21 characters of prefix, 24 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PriceInfoDownloadRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): PriceInfoDownloadRequest {
    var userId: String? = null
    var pageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        1 -> pageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId",
            "page_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are reported here, while an explicit JSON null fails earlier inside
    // the loop. If a key repeats, its last value wins.
    return PriceInfoDownloadRequest(
      userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
      pageId = pageId ?: throw Util.missingProperty("pageId", "page_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceInfoDownloadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("page_id")
    stringAdapter.toJson(writer, value_.pageId)
    writer.endObject()
  }
}
