/*
 * Converts PaymentResponse to and from a JSON object whose keys match the property names. The
 * constructor resolves three adapters from Moshi: one for non-null strings, one for doubles, and
 * one for the nullable transactionId. fromJson reads keys in any order into nullable locals, skips
 * unknown keys, and builds the result after the object closes. Every field except transactionId
 * must be present and non-null. toJson rejects a null payment and writes all nine keys in a fixed
 * order.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentResponse>() {
  /**
   * selectName returns a name's position in this list, and that index picks the branch in
   * fromJson, so any change here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "amount",
      "purpose", "method", "status", "transactionId", "description", "createdAt")

  /**
   * Shared by all seven non-null String fields; the "id" argument only labels the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  /**
   * Kept separate from stringAdapter so that transactionId alone may be null without raising an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentResponse)"

  override fun fromJson(reader: JsonReader): PaymentResponse {
    reader.beginObject()
    var id: String? = null
    var userId: String? = null
    var amount: Double? = null
    var purpose: String? = null
    var method: String? = null
    var status: String? = null
    var transactionId: String? = null
    var description: String? = null
    var createdAt: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once; a repeated key simply overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        3 -> purpose = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purpose",
            "purpose", reader)
        4 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
            reader)
        5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // Accepts null without a check, so transactionId may be null, absent, or a string.
        6 -> transactionId = nullableStringAdapter.fromJson(reader)
        7 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        8 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // extra fields in the response are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws here; for example, an object lacking createdAt fails on that
    // line even when all other fields are valid. An absent transactionId simply becomes null.
    return PaymentResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        purpose = purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        transactionId = transactionId,
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    // Only non-null payments are written; a caller that needs to serialize null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("purpose")
    stringAdapter.toJson(writer, value_.purpose)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("transactionId")
    // A null transactionId is passed to the nullable adapter instead of being rejected like the
    // other fields.
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
