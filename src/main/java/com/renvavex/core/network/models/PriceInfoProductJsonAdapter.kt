/*
 * Reads and writes PriceInfoProduct as a JSON object with five keys. One string adapter serves
 * product_type and unit, and one double adapter serves the three prices. fromJson fills nullable
 * locals in whatever order the keys arrive, and the constructor call after endObject rejects any
 * key that was never set.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceInfoProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceInfoProduct>() {
  /**
   * Indices 0 to 4 in this list are the branch numbers in fromJson, so adding or reordering names
   * means renumbering the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_type", "min_price",
      "max_price", "average_price", "unit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productType")

  /**
   * This adapter is shared by min_price, max_price and average_price, though it is labelled with
   * the first.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "minPrice")

  /**
   * 38 = 21-character prefix + 16-character class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PriceInfoProduct").append(')')
    }

  override fun fromJson(reader: JsonReader): PriceInfoProduct {
    var productType: String? = null
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var averagePrice: Double? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
            "product_type", reader)
        1 -> minPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice",
            "min_price", reader)
        2 -> maxPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice",
            "max_price", reader)
        // A JSON null for any field throws at once, naming both the Kotlin property and the JSON
        // key, for example averagePrice and average_price.
        3 -> averagePrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averagePrice",
            "average_price", reader)
        4 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor argument order, so an object that lacks both
    // min_price and unit reports min_price.
    return PriceInfoProduct(
      productType = productType ?: throw Util.missingProperty("productType", "product_type", reader),
      minPrice = minPrice ?: throw Util.missingProperty("minPrice", "min_price", reader),
      maxPrice = maxPrice ?: throw Util.missingProperty("maxPrice", "max_price", reader),
      averagePrice = averagePrice ?: throw Util.missingProperty("averagePrice", "average_price",
          reader),
      unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceInfoProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, no matter the order they were read in.
    writer.beginObject()
    writer.name("product_type")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("min_price")
    doubleAdapter.toJson(writer, value_.minPrice)
    writer.name("max_price")
    doubleAdapter.toJson(writer, value_.maxPrice)
    writer.name("average_price")
    doubleAdapter.toJson(writer, value_.averagePrice)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }
}
