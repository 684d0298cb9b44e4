/*
 * Converts between a JSON object keyed supplier_id and product_id and a BuyerMatchingRequest,
 * reading and writing both values through one String adapter taken from Moshi. fromJson collects
 * each field into a nullable local and builds the request only after the object has closed, while
 * toJson writes both keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BuyerMatchingRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuyerMatchingRequest>() {
  /**
   * selectName returns the index of a matched name in this order, so 0 is supplier_id and 1 is
   * product_id, and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("supplier_id", "product_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "supplierId")

  /**
   * A capacity of 42 is the exact length of the result: 21 characters of prefix, 20 of type name
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BuyerMatchingRequest").append(')') }

  public override fun fromJson(reader: JsonReader): BuyerMatchingRequest {
    var supplierId: String? = null
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while an absent key is caught only after the loop by
          // missingProperty; a repeated key keeps its last value.
          supplierId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("supplierId", "supplier_id", reader)
        }
        1 -> {
          productId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productId", "product_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BuyerMatchingRequest(
        supplierId = supplierId ?: throw Util.missingProperty("supplierId", "supplier_id", reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BuyerMatchingRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supplier_id")
    stringAdapter.toJson(writer, value.supplierId)
    writer.name("product_id")
    stringAdapter.toJson(writer, value.productId)
    writer.endObject()
  }
}
