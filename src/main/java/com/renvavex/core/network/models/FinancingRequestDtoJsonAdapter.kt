/*
 * Converts a FinancingRequestDto to and from a JSON object with snake_case keys such as user_id
 * and bank_interest_rate. The constructor gets one delegate adapter per value type from the Moshi
 * instance, and both directions reuse those adapters. fromJson stores each field in a local, skips
 * unknown keys and builds the object only after the closing brace, so a missing required key is
 * reported once the whole object has been read. toJson writes all nine keys in a fixed order and
 * throws on a null value instead of writing JSON null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinancingRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinancingRequestDto>() {
  /**
   * The key order sets the index that selectName returns: 0 for id through 8 for created_at. The
   * branches in fromJson rely on this, so reordering one without the other puts values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
      "agreement_id", "amount", "loan_purpose", "term", "status", "bank_interest_rate",
      "created_at")

  /**
   * This one adapter serves all four required string fields: id, user_id, loan_purpose and status.
   * The "id" argument is only passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "agreementId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "term")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bankInterestRate")

  /**
   * The capacity of 41 is the exact length: 21 characters of prefix, 19 for the type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FinancingRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): FinancingRequestDto {
    reader.beginObject()
    var id: String? = null
    var userId: String? = null
    var agreementId: String? = null
    var amount: Double? = null
    var loanPurpose: String? = null
    var term: Int? = null
    var status: String? = null
    var bankInterestRate: Double? = null
    var createdAt: String? = null
    // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field throws as soon as its value is an explicit JSON null, before the rest
        // of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        // Optional fields accept an explicit JSON null, and they also stay null when the key is
        // absent.
        2 -> agreementId = nullableStringAdapter.fromJson(reader)
        3 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        4 -> loanPurpose = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loanPurpose",
            "loan_purpose", reader)
        5 -> term = nullableIntAdapter.fromJson(reader)
        6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        7 -> bankInterestRate = nullableDoubleAdapter.fromJson(reader)
        8 -> createdAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field whose key never appeared throws here, naming both the property and its JSON
    // key. Optional fields pass through as null.
    return FinancingRequestDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        agreementId = agreementId,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        loanPurpose = loanPurpose ?: throw Util.missingProperty("loanPurpose", "loan_purpose",
            reader),
        term = term,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        bankInterestRate = bankInterestRate,
        createdAt = createdAt,
    )
  }

  override fun toJson(writer: JsonWriter, value_: FinancingRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("agreement_id")
    nullableStringAdapter.toJson(writer, value_.agreementId)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("loan_purpose")
    stringAdapter.toJson(writer, value_.loanPurpose)
    writer.name("term")
    nullableIntAdapter.toJson(writer, value_.term)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("bank_interest_rate")
    nullableDoubleAdapter.toJson(writer, value_.bankInterestRate)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
