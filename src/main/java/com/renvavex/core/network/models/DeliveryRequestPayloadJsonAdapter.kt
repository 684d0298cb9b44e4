/*
 * Converts DeliveryRequestPayload to and from JSON with Moshi, translating between the camelCase
 * properties and the snake_case keys. fromJson collects values into nullable locals while walking
 * the object, then requires productType, pickupLocation, dropoffLocation and weightKg, and leaves
 * the other four null when they are absent. toJson writes all eight keys in declaration order. One
 * adapter per value type is fetched at construction and reused for every field of that type.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeliveryRequestPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryRequestPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_type", "pickup_location",
      "dropoff_location", "weight_kg", "required_vehicle_type", "amount", "title", "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productType")

  /**
   * javaPrimitiveType gives the adapter for the primitive double used by the required weight.
   * nullableDoubleAdapter below uses the boxed type so that amount can be null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "weightKg")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "requiredVehicleType")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  /**
   * 44 is the exact length of the result: 21 characters of prefix, 22 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DeliveryRequestPayload").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryRequestPayload {
    var productType: String? = null
    var pickupLocation: String? = null
    var dropoffLocation: String? = null
    var weightKg: Double? = null
    var requiredVehicleType: String? = null
    var amount: Double? = null
    var title: String? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present with a null value fails at once through unexpectedNull,
        // which names both the property and the JSON key, for example "product_type": null.
        0 -> productType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productType", "product_type", reader)
        1 -> pickupLocation = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pickupLocation", "pickup_location", reader)
        2 -> dropoffLocation = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("dropoffLocation", "dropoff_location", reader)
        3 -> weightKg = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("weightKg", "weight_kg", reader)
        // The four optional keys accept null or may be absent, and both cases leave the local
        // null.
        4 -> requiredVehicleType = nullableStringAdapter.fromJson(reader)
        5 -> amount = nullableDoubleAdapter.fromJson(reader)
        6 -> title = nullableStringAdapter.fromJson(reader)
        7 -> body = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty is thrown only after the whole object is consumed, for a required key that
    // never appeared.
    return DeliveryRequestPayload(
        productType = productType ?: throw Util.missingProperty("productType", "product_type",
            reader),
        pickupLocation = pickupLocation ?: throw Util.missingProperty("pickupLocation",
            "pickup_location", reader),
        dropoffLocation = dropoffLocation ?: throw Util.missingProperty("dropoffLocation",
            "dropoff_location", reader),
        weightKg = weightKg ?: throw Util.missingProperty("weightKg", "weight_kg", reader),
        requiredVehicleType = requiredVehicleType,
        amount = amount,
        title = title,
        body = body
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeliveryRequestPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_type")
    stringAdapter.toJson(writer, value_.productType)
    writer.name("pickup_location")
    stringAdapter.toJson(writer, value_.pickupLocation)
    writer.name("dropoff_location")
    stringAdapter.toJson(writer, value_.dropoffLocation)
    writer.name("weight_kg")
    doubleAdapter.toJson(writer, value_.weightKg)
    writer.name("required_vehicle_type")
    // Null optional values go through the nullable adapters, and whether their keys appear in the
    // output then depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.requiredVehicleType)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
