/*
 * Converts SubscriptionPreferencesRequest to and from a JSON object whose keys are user_id,
 * categories, limit, days and price_info_subscribed. Reading matches each key against a fixed
 * options table and hands its value to a type-specific adapter fetched from the Moshi instance at
 * construction. Each decoded value is held in a nullable local until the object closes, and only
 * then is the request built. Writing emits the same five keys in a fixed order through the same
 * delegate adapters, and on the read side all five are required and non-null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionPreferencesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionPreferencesRequest>() {
  /**
   * selectName returns a key's position in this list, so the order here must match branches 0–4 in
   * fromJson; reordering without renumbering would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "categories", "limit", "days", "price_info_subscribed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categories")

  /**
   * One adapter is looked up once and reused for both limit and days.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "priceInfoSubscribed")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SubscriptionPreferencesRequest").append(')') }

  /**
   * Locals start null and fill as keys arrive in any order; a repeated key overwrites the earlier
   * value, and an explicit JSON null throws at once instead of counting as absent.
   */
  override fun fromJson(reader: JsonReader): SubscriptionPreferencesRequest {
    var userId: String? = null
    var categories: List<String>? = null
    var limit: Int? = null
    var days: Int? = null
    var priceInfoSubscribed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "user_id", reader)
          }
        }
        1 -> {
          categories = listOfStringAdapter.fromJson(reader)
          if (categories == null) {
            throw Util.unexpectedNull("categories", "categories", reader)
          }
        }
        2 -> {
          limit = intAdapter.fromJson(reader)
          if (limit == null) {
            throw Util.unexpectedNull("limit", "limit", reader)
          }
        }
        3 -> {
          days = intAdapter.fromJson(reader)
          if (days == null) {
            throw Util.unexpectedNull("days", "days", reader)
          }
        }
        4 -> {
          priceInfoSubscribed = booleanAdapter.fromJson(reader)
          if (priceInfoSubscribed == null) {
            throw Util.unexpectedNull("priceInfoSubscribed", "price_info_subscribed", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape leave
          // the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen throws missingProperty naming both the property and JSON key; for
    // example, {"user_id":"u1","categories":[],"limit":5,"days":7} fails on priceInfoSubscribed.
    return SubscriptionPreferencesRequest(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        days = days ?: throw Util.missingProperty("days", "days", reader),
        priceInfoSubscribed = priceInfoSubscribed ?: throw Util.missingProperty("priceInfoSubscribed",
            "price_info_subscribed", reader)
    )
  }

  /**
   * A null value is refused with an exception; callers that need to write null must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionPreferencesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("categories")
    listOfStringAdapter.toJson(writer, value_.categories)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("days")
    intAdapter.toJson(writer, value_.days)
    writer.name("price_info_subscribed")
    booleanAdapter.toJson(writer, value_.priceInfoSubscribed)
    writer.endObject()
  }
}
