/*
 * Converts ProductSubscriptionRequest to and from JSON objects with snake_case keys. fromJson
 * matches each key against a fixed option table and stores it in one of eleven nullable locals.
 * Explicit nulls fail at once, while absent keys fail only after the whole object is read. A
 * bitmask records whether "unit" was present: if so, the primary constructor is called directly.
 * If not, Kotlin's defaults constructor is looked up by reflection, cached in constructorRef, and
 * given the mask so the class's default applies for unit.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductSubscriptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductSubscriptionRequest>() {
  /**
   * Each key's position in this table is the index selectName returns, so the order must match the
   * when branches in fromJson (0 is user_id, 10 is unit).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "product_type",
      "amount", "delivery_status", "delivery_place", "delivery_time", "payment_method",
      "payment_term", "max_notifications", "purpose", "unit")

  /**
   * One adapter serves all nine String properties in both directions; fromJson turns any null it
   * returns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  @Volatile
  private var constructorRef: Constructor<ProductSubscriptionRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ProductSubscriptionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductSubscriptionRequest {
    // resultN holds the value for option index N; null here means the key was not seen, since an
    // explicit JSON null throws immediately.
    var result0: String? = null
    var result1: String? = null
    var result2: Int? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: String? = null
    var result7: String? = null
    var result8: Int? = null
    var result9: String? = null
    var result10: String? = null
    reader.beginObject()
    // A set bit tells the defaults constructor to use the default for that parameter; only bit 10
    // (0x400, unit) is ever cleared, giving 0xfffffbff once unit is read.
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName yields -1 for keys outside the table; a repeated key overwrites the earlier
      // value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
            // A present key with a JSON null fails here, naming both the property and the JSON
            // key, rather than being treated as missing.
            result0 = stringAdapter.fromJson(reader)
            if (result0 == null) {
                throw Util.unexpectedNull("userId", "user_id", reader)
            }
        }
        1 -> {
            result1 = stringAdapter.fromJson(reader)
            if (result1 == null) {
                throw Util.unexpectedNull("productType", "product_type", reader)
            }
        }
        2 -> {
            result2 = intAdapter.fromJson(reader)
            if (result2 == null) {
                throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        3 -> {
            result3 = stringAdapter.fromJson(reader)
            if (result3 == null) {
                throw Util.unexpectedNull("deliveryStatus", "delivery_status", reader)
            }
        }
        4 -> {
            result4 = stringAdapter.fromJson(reader)
            if (result4 == null) {
                throw Util.unexpectedNull("deliveryPlace", "delivery_place", reader)
            }
        }
        5 -> {
            result5 = stringAdapter.fromJson(reader)
            if (result5 == null) {
                throw Util.unexpectedNull("deliveryTime", "delivery_time", reader)
            }
        }
        6 -> {
            result6 = stringAdapter.fromJson(reader)
            if (result6 == null) {
                throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
            }
        }
        7 -> {
            result7 = stringAdapter.fromJson(reader)
            if (result7 == null) {
                throw Util.unexpectedNull("paymentTerm", "payment_term", reader)
            }
        }
        8 -> {
            result8 = intAdapter.fromJson(reader)
            if (result8 == null) {
                throw Util.unexpectedNull("maxNotifications", "max_notifications", reader)
            }
        }
        9 -> {
            result9 = stringAdapter.fromJson(reader)
            if (result9 == null) {
                throw Util.unexpectedNull("purpose", "purpose", reader)
            }
        }
        10 -> {
            result10 = stringAdapter.fromJson(reader)
            if (result10 == null) {
                throw Util.unexpectedNull("unit", "unit", reader)
            }
            // $mask 0xfffffbff
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, including any nested object or array, so the next
          // hasNext sees a name.
          reader.skipValue()
        }
      }
    }
    // Required keys are checked only after this, so a later syntax error in the object is reported
    // before a missing key.
    reader.endObject()
    // With all eleven keys present, mask0 equals 0xfffffbff and this branch runs, and the unit
    // case has set result10, so the cast cannot fail; without unit, mask0 stays -1 and the
    // reflective branch runs.
    if (mask0 == 0xfffffbff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductSubscriptionRequest(
          userId = result0 ?: throw Util.missingProperty("userId", "user_id", reader),
          productType = result1 ?: throw Util.missingProperty("productType", "product_type", reader),
          amount = result2 ?: throw Util.missingProperty("amount", "amount", reader),
          deliveryStatus = result3 ?: throw Util.missingProperty("deliveryStatus",
              "delivery_status", reader),
          deliveryPlace = result4 ?: throw Util.missingProperty("deliveryPlace", "delivery_place",
              reader),
          deliveryTime = result5 ?: throw Util.missingProperty("deliveryTime", "delivery_time",
              reader),
          paymentMethod = result6 ?: throw Util.missingProperty("paymentMethod", "payment_method",
              reader),
          paymentTerm = result7 ?: throw Util.missingProperty("paymentTerm", "payment_term", reader),
          maxNotifications = result8 ?: throw Util.missingProperty("maxNotifications",
              "max_notifications", reader),
          purpose = result9 ?: throw Util.missingProperty("purpose", "purpose", reader),
          unit = result10 as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The list mirrors the eleven constructor parameter types, then the Int mask and
        // DefaultConstructorMarker; if the class's parameters change, this must change too or the
        // lookup throws NoSuchMethodException.
        localConstructor = ProductSubscriptionRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      }
      // result10 is null here, but bit 10 is set, so the default is used; the other ten values
      // still throw missingProperty when absent.
      return localConstructor.newInstance(
          result0 ?: throw Util.missingProperty("userId", "user_id", reader),
          result1 ?: throw Util.missingProperty("productType", "product_type", reader),
          result2 ?: throw Util.missingProperty("amount", "amount", reader),
          result3 ?: throw Util.missingProperty("deliveryStatus", "delivery_status", reader),
          result4 ?: throw Util.missingProperty("deliveryPlace", "delivery_place", reader),
          result5 ?: throw Util.missingProperty("deliveryTime", "delivery_time", reader),
          result6 ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
          result7 ?: throw Util.missingProperty("paymentTerm", "payment_term", reader),
          result8 ?: throw Util.missingProperty("maxNotifications", "max_notifications", reader),
          result9 ?: throw Util.missingProperty("purpose", "purpose", reader),
          result10,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductSubscriptionRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in the same order as options, and every property is written, including a
      // unit that came from its default.
      writer.beginObject()
      writer.name("user_id")
      stringAdapter.toJson(writer, value_.userId)
      writer.name("product_type")
      stringAdapter.toJson(writer, value_.productType)
      writer.name("amount")
      intAdapter.toJson(writer, value_.amount)
      writer.name("delivery_status")
      stringAdapter.toJson(writer, value_.deliveryStatus)
      writer.name("delivery_place")
      stringAdapter.toJson(writer, value_.deliveryPlace)
      writer.name("delivery_time")
      stringAdapter.toJson(writer, value_.deliveryTime)
      writer.name("payment_method")
      stringAdapter.toJson(writer, value_.paymentMethod)
      writer.name("payment_term")
      stringAdapter.toJson(writer, value_.paymentTerm)
      writer.name("max_notifications")
      intAdapter.toJson(writer, value_.maxNotifications)
      writer.name("purpose")
      stringAdapter.toJson(writer, value_.purpose)
      writer.name("unit")
      stringAdapter.toJson(writer, value_.unit)
      writer.endObject()
  }
}
