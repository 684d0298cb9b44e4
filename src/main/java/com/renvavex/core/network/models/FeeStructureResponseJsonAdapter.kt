/*
 * Converts FeeStructureResponse to and from a JSON object using Moshi. Two value adapters are
 * obtained from the Moshi instance once, at construction, and are reused by both directions.
 * fromJson matches each key against the options list by index and collects values into nullable
 * locals. It builds the object only after the closing brace, so absent keys can be detected.
 * toJson writes all eight fields back in one fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FeeStructureResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeeStructureResponse>() {
  /**
   * The position of each name in this list is the branch number used in fromJson's when, so
   * reordering it without renumbering those branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notificationSubscription",
      "priceInfoSubscription", "productPromotion", "bankLoanProcessing",
      "transactionFeePercentage", "telebirrTransactionFee", "minimumTransactionAmount", "currency")

  /**
   * A single adapter is shared by all seven numeric fields, both when reading and when writing.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "notificationSubscription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * The result is always "GeneratedJsonAdapter(FeeStructureResponse)"; 42 is only the starting
   * capacity of the builder.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FeeStructureResponse").append(')') }

  /**
   * Every local starts as null, so a null left after the loop means that key never appeared. If a
   * key is repeated, the last value wins: {"currency":"A","currency":"B"} yields "B".
   */
  override fun fromJson(reader: JsonReader): FeeStructureResponse {
    var notificationSubscription: Double? = null
    var priceInfoSubscription: Double? = null
    var productPromotion: Double? = null
    var bankLoanProcessing: Double? = null
    var transactionFeePercentage: Double? = null
    var telebirrTransactionFee: Double? = null
    var minimumTransactionAmount: Double? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name it does not recognise.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, which is a different error from
        // the missingProperty raised later for a key that is absent.
        0 -> notificationSubscription = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationSubscription", "notificationSubscription", reader)
        1 -> priceInfoSubscription = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("priceInfoSubscription", "priceInfoSubscription", reader)
        2 -> productPromotion = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productPromotion", "productPromotion", reader)
        3 -> bankLoanProcessing = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bankLoanProcessing", "bankLoanProcessing", reader)
        4 -> transactionFeePercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionFeePercentage", "transactionFeePercentage", reader)
        5 -> telebirrTransactionFee = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("telebirrTransactionFee", "telebirrTransactionFee", reader)
        6 -> minimumTransactionAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minimumTransactionAmount", "minimumTransactionAmount", reader)
        7 -> currency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currency", "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName did not consume the unknown name, so both the name and its value must be
          // skipped before the next key can be read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight keys are required; for example, an object holding every number but no "currency"
    // key throws missingProperty for currency.
    return FeeStructureResponse(
        notificationSubscription = notificationSubscription ?: throw
            Util.missingProperty("notificationSubscription", "notificationSubscription", reader),
        priceInfoSubscription = priceInfoSubscription ?: throw
            Util.missingProperty("priceInfoSubscription", "priceInfoSubscription", reader),
        productPromotion = productPromotion ?: throw
            Util.missingProperty("productPromotion", "productPromotion", reader),
        bankLoanProcessing = bankLoanProcessing ?: throw
            Util.missingProperty("bankLoanProcessing", "bankLoanProcessing", reader),
        transactionFeePercentage = transactionFeePercentage ?: throw
            Util.missingProperty("transactionFeePercentage", "transactionFeePercentage", reader),
        telebirrTransactionFee = telebirrTransactionFee ?: throw
            Util.missingProperty("telebirrTransactionFee", "telebirrTransactionFee", reader),
        minimumTransactionAmount = minimumTransactionAmount ?: throw
            Util.missingProperty("minimumTransactionAmount", "minimumTransactionAmount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  /**
   * A null value is rejected outright; callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FeeStructureResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order that does not depend on the order in which they were read,
    // and no field is ever omitted.
    writer.beginObject()
    writer.name("notificationSubscription")
    doubleAdapter.toJson(writer, value_.notificationSubscription)
    writer.name("priceInfoSubscription")
    doubleAdapter.toJson(writer, value_.priceInfoSubscription)
    writer.name("productPromotion")
    doubleAdapter.toJson(writer, value_.productPromotion)
    writer.name("bankLoanProcessing")
    doubleAdapter.toJson(writer, value_.bankLoanProcessing)
    writer.name("transactionFeePercentage")
    doubleAdapter.toJson(writer, value_.transactionFeePercentage)
    writer.name("telebirrTransactionFee")
    doubleAdapter.toJson(writer, value_.telebirrTransactionFee)
    writer.name("minimumTransactionAmount")
    doubleAdapter.toJson(writer, value_.minimumTransactionAmount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
