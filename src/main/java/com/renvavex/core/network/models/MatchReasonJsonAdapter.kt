/*
 * Converts MatchReason to and from a JSON object with the keys type, description and weight.
 * fromJson reads each known key into a nullable local, skips unknown keys and builds the result
 * only after the object closes, so key order in the input does not matter. toJson always writes
 * the three keys in that fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchReasonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MatchReason>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName are the branch numbers in fromJson, so reordering
   * these names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "description",
      "weight")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "weight")

  /**
   * Capacity 33 is the exact length: 21 for the prefix, 11 for MatchReason and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MatchReason").append(')') }

  override fun fromJson(reader: JsonReader): MatchReason {
    var type: String? = null
    var description: String? = null
    var weight: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a repeated key the last value wins. A null result for a known key fails at once,
      // instead of waiting for the missing-property check after endObject.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
            "weight", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchReason(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MatchReason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
