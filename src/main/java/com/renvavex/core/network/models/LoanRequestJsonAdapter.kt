/*
 * Converts LoanRequest to and from JSON with Moshi by hand. fromJson walks the object once,
 * matches each key against a fixed option table and fills nullable locals, then builds the model
 * only if every field arrived. toJson writes the five keys in a fixed order. The String, Double
 * and Int child adapters are fetched once from the supplied Moshi instance and reused on every
 * call.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoanRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoanRequest>() {
  /**
   * The key order here fixes the indices that selectName returns, so the numbered branches in
   * fromJson must use the same positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "agreement_id",
      "amount", "term", "loan_purpose")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "term")

  /**
   * The capacity of 33 equals the 21-character prefix, plus the 11-character type name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoanRequest").append(')') }

  override fun fromJson(reader: JsonReader): LoanRequest {
    var userId: String? = null
    var agreementId: String? = null
    var amount: Double? = null
    var term: Int? = null
    var loanPurpose: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key throws at once instead of leaving the field unset,
      // and a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> agreementId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("agreementId", "agreement_id", reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        3 -> term = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term", reader)
        4 -> loanPurpose = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("loanPurpose", "loan_purpose", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only here, after the whole object has been consumed. A null value
    // therefore fails mid-read, while a missing key fails at the end.
    return LoanRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        term = term ?: throw Util.missingProperty("term", "term", reader),
        loanPurpose = loanPurpose ?: throw Util.missingProperty("loanPurpose", "loan_purpose",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoanRequest?) {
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
    writer.name("term")
    intAdapter.toJson(writer, value_.term)
    writer.name("loan_purpose")
    stringAdapter.toJson(writer, value_.loanPurpose)
    writer.endObject()
  }
}
