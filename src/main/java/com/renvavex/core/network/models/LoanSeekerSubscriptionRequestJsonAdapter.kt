/*
 * Reads and writes LoanSeekerSubscriptionRequest as a JSON object through Moshi. One list adapter
 * is shared by loan_types and locations, and every child adapter is resolved once at construction.
 * fromJson collects values into nullable locals and checks the required ones after the object
 * ends. toJson emits all four names in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoanSeekerSubscriptionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoanSeekerSubscriptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "loan_types",
      "locations", "max_amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "loanTypes")

  /**
   * javaObjectType requests the boxed Double adapter, which accepts a JSON null and returns it as
   * null instead of rejecting it as the primitive adapter would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "maxAmount")

  /**
   * The capacity of 51 is the 21-character prefix, plus the 29-character type name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LoanSeekerSubscriptionRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): LoanSeekerSubscriptionRequest {
    var userId: String? = null
    var loanTypes: List<String>? = null
    var locations: List<String>? = null
    var maxAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> loanTypes = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("loanTypes", "loan_types", reader)
        2 -> locations = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("locations", "locations", reader)
        // Unlike the other keys, a JSON null is kept here, and a missing key also leaves maxAmount
        // null, so the two cases cannot be told apart afterwards.
        3 -> maxAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values absent from the object throw missingProperty here, while maxAmount passes
    // through without a check.
    return LoanSeekerSubscriptionRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        loanTypes = loanTypes ?: throw Util.missingProperty("loanTypes", "loan_types", reader),
        locations = locations ?: throw Util.missingProperty("locations", "locations", reader),
        maxAmount = maxAmount
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoanSeekerSubscriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("loan_types")
    listOfStringAdapter.toJson(writer, value_.loanTypes)
    writer.name("locations")
    listOfStringAdapter.toJson(writer, value_.locations)
    writer.name("max_amount")
    // A null maxAmount goes through JsonWriter as a null value, so whether the max_amount key
    // appears in the output depends on the writer's serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.maxAmount)
    writer.endObject()
  }
}
