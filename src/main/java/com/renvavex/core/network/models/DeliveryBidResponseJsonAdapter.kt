/*
 * Converts DeliveryBidResponse to and from JSON with Moshi, using keys identical to the property
 * names. fromJson reads keys in any order into nullable locals, then builds the object and throws
 * if a required field never appeared. toJson writes all six fields in a fixed order. Three
 * adapters are fetched once from the Moshi instance and shared by every field of the same type.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeliveryBidResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryBidResponse>() {
  /**
   * selectName returns the position of a matched key in this list, so this order must match the
   * numbered branches in fromJson; reordering either one breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "delivererId", "bidAmount",
      "estimatedTime", "message", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "bidAmount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The capacity 41 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 19 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeliveryBidResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryBidResponse {
    var id: String? = null
    var delivererId: String? = null
    var bidAmount: Double? = null
    var estimatedTime: String? = null
    var message: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A key not in options gives -1, and that key
      // and its value are skipped.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> delivererId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivererId",
            "delivererId", reader)
        2 -> bidAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidAmount",
            "bidAmount", reader)
        3 -> estimatedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedTime",
            "estimatedTime", reader)
        // message is the only field that may be JSON null or absent, and in both cases it stays
        // null.
        4 -> message = nullableStringAdapter.fromJson(reader)
        5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required field fails here instead of getting a default; for example, an object
    // without "status" throws only after the whole object has been read.
    return DeliveryBidResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        delivererId = delivererId ?: throw Util.missingProperty("delivererId", "delivererId",
            reader),
        bidAmount = bidAmount ?: throw Util.missingProperty("bidAmount", "bidAmount", reader),
        estimatedTime = estimatedTime ?: throw Util.missingProperty("estimatedTime",
            "estimatedTime", reader),
        message = message,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeliveryBidResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("delivererId")
    stringAdapter.toJson(writer, value_.delivererId)
    writer.name("bidAmount")
    doubleAdapter.toJson(writer, value_.bidAmount)
    writer.name("estimatedTime")
    stringAdapter.toJson(writer, value_.estimatedTime)
    writer.name("message")
    // The null message goes through the nullable adapter, and whether its key then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
