/*
 * Reads and writes ProductPromotionRequest as JSON for Moshi. fromJson records in a bit mask which
 * of the three optional id keys appeared and rejects a null or missing promotion_type or duration.
 * When every optional key was present it calls the normal constructor. Otherwise it uses the
 * Kotlin default-arguments constructor, found by reflection and cached in constructorRef. toJson
 * writes all five keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductPromotionRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<ProductPromotionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "user_id",
      "product_type", "promotion_type", "duration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promotionType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "duration")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProductPromotionRequest").append(')') }

  @Volatile
  private var constructorRef: Constructor<ProductPromotionRequest>? = null

  public override fun fromJson(reader: JsonReader): ProductPromotionRequest {
    var productId: String? = null
    var userId: String? = null
    var productType: String? = null
    var promotionType: String? = null
    var duration: Int? = null
    // All bits start set. Bits 0 to 2 are cleared as product_id, user_id and product_type are
    // read. A bit still set at the end tells the default-arguments constructor to use that
    // parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // productId
          productId = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the null read here is used instead of
          // the default.
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          // userId
          userId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          // productType
          productType = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          // promotionType
          promotionType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("promotionType", "promotion_type", reader)
        }
        4 -> {
          // duration
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0, 1 and 2 cleared is -8, so this path runs only when all three optional keys
    // were read.
    if (mask == -8) {
      // All parameters with reflection default values are present.
      return ProductPromotionRequest(
          productId = productId,
          userId = userId,
          productType = productType,
          promotionType = promotionType ?: throw Util.missingProperty("promotionType",
              "promotion_type", reader),
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
      )
    }
    // The parameters are four Strings, the duration int, the int mask and the marker. For example,
    // with only product_id present the mask is -2, so bits 1 and 2 stay set and userId and
    // productType get their defaults.
    val localConstructorRef = this.constructorRef ?:
        ProductPromotionRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructorRef.newInstance(
        productId,
        userId,
        productType,
        promotionType ?: throw Util.missingProperty("promotionType", "promotion_type", reader),
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductPromotionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("product_type")
    nullableStringAdapter.toJson(writer, value_.productType)
    writer.name("promotion_type")
    stringAdapter.toJson(writer, value_.promotionType)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
