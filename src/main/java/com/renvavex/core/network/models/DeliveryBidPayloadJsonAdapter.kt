/*
 * Reads and writes DeliveryBidPayload as a JSON object keyed by bidAmount, estimatedTime and
 * message. fromJson collects values into nullable locals and skips unknown names. It builds the
 * payload only after the object ends, so required fields are checked once, at that point. toJson
 * writes the three fields in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryBidPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryBidPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bidAmount", "estimatedTime",
      "message")

  /**
   * The lookup uses the primitive Double::class.java because bidAmount is non-null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "bidAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "estimatedTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeliveryBidPayload").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryBidPayload {
    var bidAmount: Double? = null
    var estimatedTime: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for a name not listed there, so
      // reordering options would send values to the wrong fields.
      when (reader.selectName(options)) {
        0 -> bidAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidAmount",
            "bidAmount", reader)
        1 -> estimatedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedTime",
            "estimatedTime", reader)
        // A JSON null and an absent key both leave message null, so the two cases cannot be told
        // apart after parsing.
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field missing from the object raises missingProperty here; for example,
    // {"bidAmount": 5.0} fails on estimatedTime.
    return DeliveryBidPayload(
        bidAmount = bidAmount ?: throw Util.missingProperty("bidAmount", "bidAmount", reader),
        estimatedTime = estimatedTime ?: throw Util.missingProperty("estimatedTime", "estimatedTime",
            reader),
        message = message,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryBidPayload?) {
    // A null payload is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() allows null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bidAmount")
    doubleAdapter.toJson(writer, value_.bidAmount)
    writer.name("estimatedTime")
    stringAdapter.toJson(writer, value_.estimatedTime)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
