/*
 * Converts a TelebirrHoldRequest to and from a JSON object with user_id, agreement_id and amount
 * keys. Reading takes the keys in any order, holds each in a nullable local and builds the request
 * only after the object closes. Writing always emits the three keys in a fixed order. One String
 * adapter serves both text fields, and a Double adapter serves amount.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelebirrHoldRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TelebirrHoldRequest>() {
  /**
   * The positions in this list are the indices that selectName returns, so the 0, 1 and 2 branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "agreement_id",
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  /**
   * A capacity of 41 is the exact length of the result: 21 characters of prefix, 19 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TelebirrHoldRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): TelebirrHoldRequest {
    var userId: String? = null
    var agreementId: String? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws at once through unexpectedNull, while a repeated key just
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)

        1 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)

        2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty then reports both the
    // Kotlin name and the JSON name.
    return TelebirrHoldRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TelebirrHoldRequest?) {
    // Rejects null rather than writing a JSON null, so callers that need nullable output must wrap
    // this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
