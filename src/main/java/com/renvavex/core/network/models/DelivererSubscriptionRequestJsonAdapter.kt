/*
 * Converts DelivererSubscriptionRequest to and from a JSON object with snake_case keys. fromJson
 * reads each name, sends its value through the delegate adapter picked by options, and keeps the
 * results in locals until endObject. The data class is therefore built only after the whole JSON
 * object has been read. toJson writes all three keys in a fixed order through the same delegates.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DelivererSubscriptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DelivererSubscriptionRequest>() {
  /**
   * The position of each name here sets its index in the when in fromJson: user_id is 0,
   * vehicle_types is 1 and max_capacity_kg is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "vehicle_types",
      "max_capacity_kg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "vehicleTypes")

  /**
   * javaObjectType selects the boxed Double, so this delegate's result can be null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "maxCapacityKg")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DelivererSubscriptionRequest").append(')') }

  override fun fromJson(reader: JsonReader): DelivererSubscriptionRequest {
    var userId: String? = null
    var vehicleTypes: List<String>? = null
    var maxCapacityKg: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for user_id fails here, while a key that never appears fails later at
        // missingProperty; if a key repeats, its last value is kept.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        1 -> vehicleTypes = nullableListOfStringAdapter.fromJson(reader)
        2 -> maxCapacityKg = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DelivererSubscriptionRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        vehicleTypes = vehicleTypes,
        maxCapacityKg = maxCapacityKg,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DelivererSubscriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("vehicle_types")
    nullableListOfStringAdapter.toJson(writer, value_.vehicleTypes)
    writer.name("max_capacity_kg")
    nullableDoubleAdapter.toJson(writer, value_.maxCapacityKg)
    writer.endObject()
  }
}
