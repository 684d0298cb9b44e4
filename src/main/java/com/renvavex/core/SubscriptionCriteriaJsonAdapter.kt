/*
 * Converts SubscriptionCriteria to and from JSON objects one key at a time. Reading matches each
 * key against a fixed name table, parses its value with the adapter for that type and stores it in
 * a local variable, so any key that is absent stays null. Writing always emits all six keys in a
 * fixed order, sending each value through the same adapters. Three adapters cover the six fields:
 * one for doubles (the prices), one for ints (quantity) and one for strings (the rest).
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionCriteriaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionCriteria>() {
  /**
   * The position of each name here is the number matched in fromJson, so reordering this list
   * means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minPrice", "maxPrice",
      "quantity", "deliveryMethod", "paymentTerms", "purpose")

  /**
   * Shared by minPrice and maxPrice; a JSON null yields a null field.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "minPrice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryMethod")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionCriteria").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionCriteria {
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var quantity: Int? = null
    var deliveryMethod: String? = null
    var paymentTerms: String? = null
    var purpose: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minPrice = nullableDoubleAdapter.fromJson(reader)
        1 -> maxPrice = nullableDoubleAdapter.fromJson(reader)
        2 -> quantity = nullableIntAdapter.fromJson(reader)
        3 -> deliveryMethod = nullableStringAdapter.fromJson(reader)
        4 -> paymentTerms = nullableStringAdapter.fromJson(reader)
        5 -> purpose = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionCriteria(
      minPrice = minPrice,
      maxPrice = maxPrice,
      quantity = quantity,
      deliveryMethod = deliveryMethod,
      paymentTerms = paymentTerms,
      purpose = purpose,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionCriteria?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minPrice")
    nullableDoubleAdapter.toJson(writer, value_.minPrice)
    writer.name("maxPrice")
    nullableDoubleAdapter.toJson(writer, value_.maxPrice)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("deliveryMethod")
    nullableStringAdapter.toJson(writer, value_.deliveryMethod)
    writer.name("paymentTerms")
    nullableStringAdapter.toJson(writer, value_.paymentTerms)
    writer.name("purpose")
    nullableStringAdapter.toJson(writer, value_.purpose)
    writer.endObject()
  }
}
