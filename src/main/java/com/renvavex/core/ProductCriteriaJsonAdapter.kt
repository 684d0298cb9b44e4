/*
 * Converts ProductCriteria values to and from JSON objects with Moshi. Reading matches each key
 * against a fixed name table, decodes its value with a string, int or nullable-string adapter, and
 * keeps it in a local until the object ends. Only then is ProductCriteria built, and a required
 * field that never appeared raises an error. Writing emits all nine names in one fixed order.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCriteria>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches in
   * fromJson; reordering names would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount", "deliveryStatus",
      "deliveryPlace", "deliveryTime", "paymentMethod", "paymentTerm", "maxNotifications", "purpose")

  /**
   * Shared by all six non-null string fields, not only type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Decodes into the primitive int type; used for both amount and maxNotifications.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  /**
   * Used only for purpose, where a JSON null is accepted instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "purpose")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductCriteria").append(')') }

  public override fun fromJson(reader: JsonReader): ProductCriteria {
    // A null local means the key has not been seen yet; a key that repeats keeps its last value.
    var type: String? = null
    var amount: Int? = null
    var deliveryStatus: String? = null
    var deliveryPlace: String? = null
    var deliveryTime: String? = null
    var paymentMethod: String? = null
    var paymentTerm: String? = null
    var maxNotifications: Int? = null
    var purpose: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys match no option and are skipped, so extra fields in the input are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails at once with unexpectedNull, which is
          // separate from the missing-property error raised later.
          type = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          amount = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("amount", "amount", reader)
        }
        2 -> {
          deliveryStatus = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deliveryStatus", "deliveryStatus", reader)
        }
        3 -> {
          deliveryPlace = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deliveryPlace", "deliveryPlace", reader)
        }
        4 -> {
          deliveryTime = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deliveryTime", "deliveryTime", reader)
        }
        5 -> {
          paymentMethod = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
        }
        6 -> {
          paymentTerm = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("paymentTerm", "paymentTerm", reader)
        }
        7 -> {
          maxNotifications = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("maxNotifications", "maxNotifications", reader)
        }
        8 -> {
          // Here null can mean either an explicit null or a value that was never set, and the two
          // cannot be told apart after parsing.
          purpose = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order and the first absent one throws; input holding
    // only type and amount fails on deliveryStatus.
    return ProductCriteria(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        deliveryStatus = deliveryStatus ?: throw Util.missingProperty("deliveryStatus",
            "deliveryStatus", reader),
        deliveryPlace = deliveryPlace ?: throw Util.missingProperty("deliveryPlace",
            "deliveryPlace", reader),
        deliveryTime = deliveryTime ?: throw Util.missingProperty("deliveryTime", "deliveryTime",
            reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "paymentMethod", reader),
        paymentTerm = paymentTerm ?: throw Util.missingProperty("paymentTerm", "paymentTerm",
            reader),
        maxNotifications = maxNotifications ?: throw Util.missingProperty("maxNotifications",
            "maxNotifications", reader),
        purpose = purpose
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductCriteria?) {
    // A null value is refused here; callers that need nulls must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in a fixed order, whatever order the input had.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("deliveryStatus")
    stringAdapter.toJson(writer, value_.deliveryStatus)
    writer.name("deliveryPlace")
    stringAdapter.toJson(writer, value_.deliveryPlace)
    writer.name("deliveryTime")
    stringAdapter.toJson(writer, value_.deliveryTime)
    writer.name("paymentMethod")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("paymentTerm")
    stringAdapter.toJson(writer, value_.paymentTerm)
    writer.name("maxNotifications")
    intAdapter.toJson(writer, value_.maxNotifications)
    writer.name("purpose")
    // Goes through the nullable adapter, so a null purpose is passed to the writer instead of
    // throwing.
    nullableStringAdapter.toJson(writer, value_.purpose)
    writer.endObject()
  }
}
