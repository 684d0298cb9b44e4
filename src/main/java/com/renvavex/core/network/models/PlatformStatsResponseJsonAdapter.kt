/*
 * Converts between JSON objects and PlatformStatsResponse using Moshi's streaming reader and
 * writer. Reading matches each key against a fixed option table and decodes its value with one of
 * three delegate adapters into a nullable local. The response is built only after the object
 * closes and every local is filled. Writing emits all eleven keys in a fixed order through the
 * same delegates, which are looked up from the Moshi instance once, at construction.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlatformStatsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformStatsResponse>() {
  /**
   * selectName returns an index into this table, so this order must match the branches in
   * fromJson; for example, "dailyTransactions" is index 6 and is handled by branch 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalUsers", "totalBuyers",
      "totalSuppliers", "totalBanks", "activeAgreements", "completedAgreements",
      "dailyTransactions", "monthlyTransactions", "successRate", "averageResponseTime",
      "topCategories")

  /**
   * A single delegate for the primitive int type serves all six Int properties, both when reading
   * and when writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalUsers")

  /**
   * A single delegate for the primitive double type serves the four Double properties.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "dailyTransactions")

  /**
   * The parameterized List<CategoryStats> type lets Moshi supply a list adapter that decodes each
   * element as CategoryStats.
   */
  private val listOfCategoryStatsAdapter: JsonAdapter<List<CategoryStats>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryStats::class.java),
      emptySet(), "topCategories")

  override fun toString(): String = "GeneratedJsonAdapter(PlatformStatsResponse)"

  /**
   * Each local starts as null, which marks its key as not yet seen. If a key appears twice, it is
   * decoded twice and the later value wins.
   */
  override fun fromJson(reader: JsonReader): PlatformStatsResponse {
    var totalUsers: Int? = null
    var totalBuyers: Int? = null
    var totalSuppliers: Int? = null
    var totalBanks: Int? = null
    var activeAgreements: Int? = null
    var completedAgreements: Int? = null
    var dailyTransactions: Double? = null
    var monthlyTransactions: Double? = null
    var successRate: Double? = null
    var averageResponseTime: Double? = null
    var topCategories: List<CategoryStats>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the option index of the next key, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once through unexpectedNull instead of
        // being stored, so null never counts as a present value.
        0 -> totalUsers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalUsers",
            "totalUsers", reader)
        1 -> totalBuyers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalBuyers",
            "totalBuyers", reader)
        2 -> totalSuppliers = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalSuppliers", "totalSuppliers", reader)
        3 -> totalBanks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalBanks",
            "totalBanks", reader)
        4 -> activeAgreements = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activeAgreements", "activeAgreements", reader)
        5 -> completedAgreements = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("completedAgreements", "completedAgreements", reader)
        6 -> dailyTransactions = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dailyTransactions", "dailyTransactions", reader)
        7 -> monthlyTransactions = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("monthlyTransactions", "monthlyTransactions", reader)
        8 -> successRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successRate",
            "successRate", reader)
        9 -> averageResponseTime = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("averageResponseTime", "averageResponseTime", reader)
        10 -> topCategories = listOfCategoryStatsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("topCategories", "topCategories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key; extra keys from the server therefore do not fail parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left positioned after this object before any
    // missing-key check runs.
    reader.endObject()
    // Any key never seen leaves its local null, and the first such argument throws
    // missingProperty. For example, a payload lacking only "successRate" fails at that argument
    // even though the ten other keys were read.
    return PlatformStatsResponse(
      totalUsers = totalUsers ?: throw Util.missingProperty("totalUsers", "totalUsers", reader),
      totalBuyers = totalBuyers ?: throw Util.missingProperty("totalBuyers", "totalBuyers", reader),
      totalSuppliers = totalSuppliers ?: throw Util.missingProperty("totalSuppliers",
          "totalSuppliers", reader),
      totalBanks = totalBanks ?: throw Util.missingProperty("totalBanks", "totalBanks", reader),
      activeAgreements = activeAgreements ?: throw Util.missingProperty("activeAgreements",
          "activeAgreements", reader),
      completedAgreements = completedAgreements ?: throw
          Util.missingProperty("completedAgreements", "completedAgreements", reader),
      dailyTransactions = dailyTransactions ?: throw
          Util.missingProperty("dailyTransactions", "dailyTransactions", reader),
      monthlyTransactions = monthlyTransactions ?: throw
          Util.missingProperty("monthlyTransactions", "monthlyTransactions", reader),
      successRate = successRate ?: throw Util.missingProperty("successRate", "successRate", reader),
      averageResponseTime = averageResponseTime ?: throw
          Util.missingProperty("averageResponseTime", "averageResponseTime", reader),
      topCategories = topCategories ?: throw Util.missingProperty("topCategories", "topCategories",
          reader)
    )
  }

  /**
   * Rejects a null response outright, since this adapter writes no JSON null itself.
   */
  override fun toJson(writer: JsonWriter, value_: PlatformStatsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name must be written just before its value. All eleven keys are always written, in
    // declaration order.
    writer.name("totalUsers")
    intAdapter.toJson(writer, value_.totalUsers)
    writer.name("totalBuyers")
    intAdapter.toJson(writer, value_.totalBuyers)
    writer.name("totalSuppliers")
    intAdapter.toJson(writer, value_.totalSuppliers)
    writer.name("totalBanks")
    intAdapter.toJson(writer, value_.totalBanks)
    writer.name("activeAgreements")
    intAdapter.toJson(writer, value_.activeAgreements)
    writer.name("completedAgreements")
    intAdapter.toJson(writer, value_.completedAgreements)
    writer.name("dailyTransactions")
    doubleAdapter.toJson(writer, value_.dailyTransactions)
    writer.name("monthlyTransactions")
    doubleAdapter.toJson(writer, value_.monthlyTransactions)
    writer.name("successRate")
    doubleAdapter.toJson(writer, value_.successRate)
    writer.name("averageResponseTime")
    doubleAdapter.toJson(writer, value_.averageResponseTime)
    writer.name("topCategories")
    listOfCategoryStatsAdapter.toJson(writer, value_.topCategories)
    writer.endObject()
  }
}
