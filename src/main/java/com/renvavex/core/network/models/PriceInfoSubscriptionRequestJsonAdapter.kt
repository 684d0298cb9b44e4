/*
 * Converts PriceInfoSubscriptionRequest to and from a JSON object with six snake_case keys.
 * fromJson gathers each key into a nullable local, enforces non-null for the four required keys,
 * and passes quantity and delivery_means through unchecked. toJson writes all six keys in a fixed
 * order, including the optional ones. Separate adapters handle required strings, the string list,
 * the boxed integer and nullable strings.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceInfoSubscriptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriceInfoSubscriptionRequest>() {
  /**
   * selectName returns the index of a name in this list, so user_id is 0 through delivery_means at
   * 5. The when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "product_types",
      "location", "date", "quantity", "delivery_means")

  /**
   * This adapter is shared by userId, location and date, and each of them rejects null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productTypes")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null can be read into quantity instead of
   * being rejected as a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryMeans")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PriceInfoSubscriptionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PriceInfoSubscriptionRequest {
    var userId: String? = null
    var productTypes: List<String>? = null
    var location: String? = null
    var date: String? = null
    var quantity: Int? = null
    var deliveryMeans: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        1 -> productTypes = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productTypes", "product_types", reader)
        2 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        3 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // There is no null check here, so an explicit null and an absent key both leave quantity
        // null and cannot be told apart after parsing.
        4 -> quantity = nullableIntAdapter.fromJson(reader)
        5 -> deliveryMeans = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so it is skipped along with its value
          // before the loop continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required locals are checked after the object closes. A missing user_id, for
    // example, throws missingProperty even if every other key is present.
    return PriceInfoSubscriptionRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        productTypes = productTypes ?: throw Util.missingProperty("productTypes", "product_types",
            reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        quantity = quantity,
        deliveryMeans = deliveryMeans
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceInfoSubscriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("product_types")
    listOfStringAdapter.toJson(writer, value_.productTypes)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    // Optional keys are always named. Whether a null quantity then appears as "quantity": null or
    // is dropped depends on the writer's serializeNulls setting.
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("delivery_means")
    nullableStringAdapter.toJson(writer, value_.deliveryMeans)
    writer.endObject()
  }
}
