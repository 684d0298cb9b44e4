/*
 * Reads and writes PriceInfoFeeRequest as a JSON object with the keys user_id and number_of_pages,
 * in either order. Values go into nullable locals and are checked only after the object ends.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceInfoFeeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceInfoFeeRequest>() {
  /**
   * The indices in this list match the when branches in fromJson: 0 is user_id, 1 is
   * number_of_pages, and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "number_of_pages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "numberOfPages")

  /**
   * 41 = 21 characters of prefix + 19 of class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PriceInfoFeeRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): PriceInfoFeeRequest {
    var userId: String? = null
    var numberOfPages: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        1 -> numberOfPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfPages",
            "number_of_pages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, so an unknown
          // entry such as "extra": {...} is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceInfoFeeRequest(
      userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
      numberOfPages = numberOfPages ?: throw Util.missingProperty("numberOfPages", "number_of_pages",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceInfoFeeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("number_of_pages")
    intAdapter.toJson(writer, value_.numberOfPages)
    writer.endObject()
  }
}
