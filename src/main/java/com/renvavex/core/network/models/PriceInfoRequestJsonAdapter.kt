/*
 * Converts PriceInfoRequest to and from a JSON object with the keys product_types, location and
 * date. Reading walks the object once, matches each key against a fixed option table and keeps the
 * value in a local variable. The request is built only after the object closes. Writing emits the
 * three keys in a fixed order, using one list adapter and one string adapter that serves both
 * string fields.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PriceInfoRequest>() {
  /**
   * The position of each name here is the index selectName returns (product_types 0, location 1,
   * date 2), so the when branches in fromJson must be kept in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_types", "location",
      "date")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productTypes")

  /**
   * This single adapter reads and writes both location and date.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PriceInfoRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PriceInfoRequest {
    var productTypes: List<String>? = null
    var location: String? = null
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once here, rather than being left for the missing-key
        // check after the loop.
        0 -> productTypes = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productTypes", "product_types", reader)
        1 -> location = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("location", "location", reader)
        2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming an unmatched name, so both the name and its
          // value are skipped to move on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and throws here; for example,
    // {"location":"a","date":"b"} fails on productTypes.
    return PriceInfoRequest(
        productTypes = productTypes ?: throw Util.missingProperty("productTypes", "product_types",
            reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  /**
   * A null top-level value is rejected, so callers that need null must wrap this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: PriceInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_types")
    listOfStringAdapter.toJson(writer, value_.productTypes)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
