/*
 * Reads and writes CategoryStats as a JSON object keyed category, transactionCount and
 * totalAmount, using one String, one Int and one Double adapter from Moshi. fromJson fills three
 * nullable locals in whatever key order arrives, skips unknown keys and constructs the object
 * after endObject. toJson emits the keys in declaration order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CategoryStatsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryStats>() {
  /**
   * The indices 0, 1 and 2 in the when below follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "transactionCount",
      "totalAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "transactionCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalAmount")

  /**
   * A capacity of 35 is the exact length of the result: 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CategoryStats").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryStats {
    var category: String? = null
    var transactionCount: Int? = null
    var totalAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("category", "category", reader)
        }
        1 -> {
          // A repeated key overwrites the earlier value; only a key missing from the whole object
          // reaches missingProperty below.
          transactionCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionCount", "transactionCount", reader)
        }
        2 -> {
          totalAmount = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in source order, so when several keys are absent the error names the
    // first of them, category before transactionCount.
    return CategoryStats(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        transactionCount = transactionCount ?:
            throw Util.missingProperty("transactionCount", "transactionCount", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader)
    )
  }

  /**
   * Null is rejected rather than written; callers needing null output wrap the adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: CategoryStats?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("transactionCount")
    intAdapter.toJson(writer, value.transactionCount)
    writer.name("totalAmount")
    doubleAdapter.toJson(writer, value.totalAmount)
    writer.endObject()
  }
}
