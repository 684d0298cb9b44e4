/*
 * Converts between JSON objects and UserStatsResponse values with Moshi's streaming reader and
 * writer. fromJson walks the object once. It matches each key against a fixed options table and
 * decodes the value with one of three shared delegate adapters. The response is built only after
 * the object is closed. toJson writes the same eleven keys back in a fixed order. Every property
 * is required and non-null on read, so a null value fails at once and an absent key fails when the
 * response is built.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserStatsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserStatsResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep the same order; inserting a name in the middle would shift every later
   * branch onto the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "totalOrders", "completedOrders", "pendingOrders", "cancelledOrders",
      "totalTransactions", "averageRating", "totalRatings", "responseRate", "onTimeDeliveryRate",
      "completionRate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * One Int adapter serves all five count fields, and doubleAdapter below likewise serves all five
   * Double fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalOrders")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "totalTransactions")

  /**
   * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 of class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserStatsResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserStatsResponse {
    // Each local stays null until its key is read, which is how missing keys are detected after
    // the loop.
    var userId: String? = null
    var totalOrders: Int? = null
    var completedOrders: Int? = null
    var pendingOrders: Int? = null
    var cancelledOrders: Int? = null
    var totalTransactions: Double? = null
    var averageRating: Double? = null
    var totalRatings: Int? = null
    var responseRate: Double? = null
    var onTimeDeliveryRate: Double? = null
    var completionRate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and that branch skips both the name and
      // its value so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        // A JSON null for a present key throws here rather than at the missing-key check; if a key
        // repeats, the last value read wins.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> totalOrders = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalOrders", "totalOrders", reader)
        2 -> completedOrders = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completedOrders", "completedOrders", reader)
        3 -> pendingOrders = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingOrders", "pendingOrders", reader)
        4 -> cancelledOrders = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelledOrders", "cancelledOrders", reader)
        5 -> totalTransactions = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTransactions", "totalTransactions", reader)
        6 -> averageRating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageRating", "averageRating", reader)
        7 -> totalRatings = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRatings", "totalRatings", reader)
        8 -> responseRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseRate", "responseRate", reader)
        9 -> onTimeDeliveryRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onTimeDeliveryRate", "onTimeDeliveryRate", reader)
        10 -> completionRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completionRate", "completionRate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unseen keys are checked in parameter order, so only the first missing one is named in the
    // exception; for example, an object holding only userId fails on totalOrders.
    return UserStatsResponse(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        totalOrders = totalOrders ?: throw Util.missingProperty("totalOrders", "totalOrders",
            reader),
        completedOrders = completedOrders ?: throw Util.missingProperty("completedOrders",
            "completedOrders", reader),
        pendingOrders = pendingOrders ?: throw Util.missingProperty("pendingOrders",
            "pendingOrders", reader),
        cancelledOrders = cancelledOrders ?: throw Util.missingProperty("cancelledOrders",
            "cancelledOrders", reader),
        totalTransactions = totalTransactions ?: throw Util.missingProperty("totalTransactions",
            "totalTransactions", reader),
        averageRating = averageRating ?: throw Util.missingProperty("averageRating",
            "averageRating", reader),
        totalRatings = totalRatings ?: throw Util.missingProperty("totalRatings",
            "totalRatings", reader),
        responseRate = responseRate ?: throw Util.missingProperty("responseRate", "responseRate",
            reader),
        onTimeDeliveryRate = onTimeDeliveryRate ?: throw Util.missingProperty("onTimeDeliveryRate",
            "onTimeDeliveryRate", reader),
        completionRate = completionRate ?: throw Util.missingProperty("completionRate",
            "completionRate", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nulls wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserStatsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written because none can be null, and these names must match the options
    // table for the output to parse back.
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("totalOrders")
    intAdapter.toJson(writer, value_.totalOrders)
    writer.name("completedOrders")
    intAdapter.toJson(writer, value_.completedOrders)
    writer.name("pendingOrders")
    intAdapter.toJson(writer, value_.pendingOrders)
    writer.name("cancelledOrders")
    intAdapter.toJson(writer, value_.cancelledOrders)
    writer.name("totalTransactions")
    doubleAdapter.toJson(writer, value_.totalTransactions)
    writer.name("averageRating")
    doubleAdapter.toJson(writer, value_.averageRating)
    writer.name("totalRatings")
    intAdapter.toJson(writer, value_.totalRatings)
    writer.name("responseRate")
    doubleAdapter.toJson(writer, value_.responseRate)
    writer.name("onTimeDeliveryRate")
    doubleAdapter.toJson(writer, value_.onTimeDeliveryRate)
    writer.name("completionRate")
    doubleAdapter.toJson(writer, value_.completionRate)
    writer.endObject()
  }
}
