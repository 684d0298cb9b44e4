/*
 * Converts ProductFilterRequest to and from a JSON object with the keys categories, region,
 * min_amount, max_amount and purpose, using Moshi. Three delegate adapters are fetched once from
 * the Moshi instance at construction: a list of strings, a nullable string shared by region and
 * purpose, and a nullable Int shared by both amounts. fromJson fills one local variable per key
 * and builds the request only after the object ends, while toJson writes the five keys in a fixed
 * order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProductFilterRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<ProductFilterRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "region",
      "min_amount", "max_amount", "purpose")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "region")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which turns a JSON null into null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minAmount")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductFilterRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ProductFilterRequest {
    var categories: List<String>? = null
    var region: String? = null
    var minAmount: Int? = null
    var maxAmount: Int? = null
    var purpose: String? = null
    reader.beginObject()
    // A key missing from the input leaves its variable null, and a key that appears twice keeps
    // the later value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categories = nullableListOfStringAdapter.fromJson(reader)
        1 -> region = nullableStringAdapter.fromJson(reader)
        2 -> minAmount = nullableIntAdapter.fromJson(reader)
        3 -> maxAmount = nullableIntAdapter.fromJson(reader)
        4 -> purpose = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductFilterRequest(
        categories = categories,
        region = region,
        minAmount = minAmount,
        maxAmount = maxAmount,
        purpose = purpose
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductFilterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; Moshi's writer then drops that pair unless
    // serializeNulls is enabled.
    writer.beginObject()
    writer.name("categories")
    nullableListOfStringAdapter.toJson(writer, value_.categories)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("min_amount")
    nullableIntAdapter.toJson(writer, value_.minAmount)
    writer.name("max_amount")
    nullableIntAdapter.toJson(writer, value_.maxAmount)
    writer.name("purpose")
    nullableStringAdapter.toJson(writer, value_.purpose)
    writer.endObject()
  }
}
