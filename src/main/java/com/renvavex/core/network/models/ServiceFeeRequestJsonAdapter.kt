/*
 * Moshi adapter that converts ServiceFeeRequest to and from a JSON object keyed by user_id and
 * amount. fromJson reads both fields in any order and skips other keys. It constructs the request
 * only after reading the whole object, so a null or missing field raises an error naming its JSON
 * key.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceFeeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceFeeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Double::class.java is Kotlin's primitive double type here, so this adapter serves the non-null
   * amount.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  override fun toString(): String = "GeneratedJsonAdapter(ServiceFeeRequest)"

  override fun fromJson(reader: JsonReader): ServiceFeeRequest {
    var userId: String? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is user_id and index 1 is amount, following the options list.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }
        1 -> {
          amount = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
      }
    }
    reader.endObject()
    // Both properties are required, so {"user_id":"u1"} reaches this point with amount still null
    // and throws missingProperty for amount.
    return ServiceFeeRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: ServiceFeeRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    this.stringAdapter.toJson(writer, `value`.userId)
    writer.name("amount")
    this.doubleAdapter.toJson(writer, `value`.amount)
    writer.endObject()
  }
}
