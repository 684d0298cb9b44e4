/*
 * Converts AppConfigResponse objects to and from JSON with Moshi, and treats every one of the
 * twelve properties as required and non-null. fromJson walks the object once. It matches each key
 * against the options table by index and hands the value to a per-type delegate adapter. It builds
 * the response only after the object closes, so absent keys can be reported. toJson writes all
 * twelve keys in a fixed order through the same delegates, which are created once from the
 * supplied Moshi and reused on every call.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for AppConfigResponse
 */
public class AppConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0 to
   * 11 in fromJson depend on this exact order; adding or reordering a name without renumbering
   * those branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notificationFee",
      "priceInfoFee", "promotionFee", "telebirrHoldPercentage", "maxNotificationDays",
      "maxNotificationLimit", "minProductAmount", "maxProductAmount", "supportedRegions",
      "supportedCategories", "appVersion", "maintenanceMode")

  /**
   * One primitive double delegate is shared by the four fee and percentage fields; the third
   * argument is the field name passed to Moshi for this lookup, not a limit on which fields may
   * use it.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "notificationFee")

  /**
   * Shared in the same way by the four integer fields, from maxNotificationDays through
   * maxProductAmount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxNotificationDays")

  /**
   * Built from a parameterized List<String> type so that Moshi resolves a list adapter with String
   * elements; supportedRegions and supportedCategories both read and write through it.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "supportedRegions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appVersion")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "maintenanceMode")

  /**
   * The 39 is only the builder's starting capacity, not a cap on the text.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse").append(')')
    }

  /**
   * Each local starts as null to mean "not seen yet"; if a key appears twice, the later value
   * overwrites the earlier one, so the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): AppConfigResponse {
    var notificationFee: Double? = null
    var priceInfoFee: Double? = null
    var promotionFee: Double? = null
    var telebirrHoldPercentage: Double? = null
    var maxNotificationDays: Int? = null
    var maxNotificationLimit: Int? = null
    var minProductAmount: Int? = null
    var maxProductAmount: Int? = null
    var supportedRegions: List<String>? = null
    var supportedCategories: List<String>? = null
    var appVersion: String? = null
    var maintenanceMode: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Yields the index into options for a known key or -1 otherwise; for example
      // {"appVersion":"2.1"} gives 10, so appVersion becomes "2.1".
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails here with unexpectedNull, naming the
        // property and the JSON key, rather than being treated as absent.
        0 -> notificationFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "notificationFee", "notificationFee", reader)
        1 -> priceInfoFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "priceInfoFee", "priceInfoFee", reader)
        2 -> promotionFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "promotionFee", "promotionFee", reader)
        3 -> telebirrHoldPercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "telebirrHoldPercentage", "telebirrHoldPercentage", reader)
        4 -> maxNotificationDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxNotificationDays", "maxNotificationDays", reader)
        5 -> maxNotificationLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxNotificationLimit", "maxNotificationLimit", reader)
        6 -> minProductAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "minProductAmount", "minProductAmount", reader)
        7 -> maxProductAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxProductAmount", "maxProductAmount", reader)
        8 -> supportedRegions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "supportedRegions", "supportedRegions", reader)
        9 -> supportedCategories =
            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedCategories",
                "supportedCategories", reader)
        10 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        11 -> maintenanceMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maintenanceMode", "maintenanceMode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key and skipValue discards its
          // whole value, including nested arrays or objects, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The reader must be past the closing brace before construction, because a property can only
    // be judged missing once every key has been seen.
    reader.endObject()
    // Any local still null was absent from the JSON; arguments are evaluated in the written order,
    // so if both notificationFee and appVersion are missing, the error names notificationFee.
    return AppConfigResponse(
      notificationFee = notificationFee ?: throw Util.missingProperty("notificationFee",
          "notificationFee", reader),
      priceInfoFee = priceInfoFee ?: throw Util.missingProperty("priceInfoFee", "priceInfoFee",
          reader),
      promotionFee = promotionFee ?: throw Util.missingProperty("promotionFee", "promotionFee",
          reader),
      telebirrHoldPercentage = telebirrHoldPercentage ?: throw
          Util.missingProperty("telebirrHoldPercentage", "telebirrHoldPercentage", reader),
      maxNotificationDays = maxNotificationDays ?: throw Util.missingProperty("maxNotificationDays",
          "maxNotificationDays", reader),
      maxNotificationLimit = maxNotificationLimit ?: throw
          Util.missingProperty("maxNotificationLimit", "maxNotificationLimit", reader),
      minProductAmount = minProductAmount ?: throw Util.missingProperty("minProductAmount",
          "minProductAmount", reader),
      maxProductAmount = maxProductAmount ?: throw Util.missingProperty("maxProductAmount",
          "maxProductAmount", reader),
      supportedRegions = supportedRegions ?: throw Util.missingProperty("supportedRegions",
          "supportedRegions", reader),
      supportedCategories = supportedCategories ?: throw
          Util.missingProperty("supportedCategories", "supportedCategories", reader),
      appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
      maintenanceMode = maintenanceMode ?: throw Util.missingProperty("maintenanceMode",
          "maintenanceMode", reader)
    )
  }

  /**
   * A null value is rejected outright; callers needing null output must wrap this adapter with
   * nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: AppConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, in the same order as options, whatever key order the
    // source JSON had.
    writer.beginObject()
    writer.name("notificationFee")
    doubleAdapter.toJson(writer, value_.notificationFee)
    writer.name("priceInfoFee")
    doubleAdapter.toJson(writer, value_.priceInfoFee)
    writer.name("promotionFee")
    doubleAdapter.toJson(writer, value_.promotionFee)
    writer.name("telebirrHoldPercentage")
    doubleAdapter.toJson(writer, value_.telebirrHoldPercentage)
    writer.name("maxNotificationDays")
    intAdapter.toJson(writer, value_.maxNotificationDays)
    writer.name("maxNotificationLimit")
    intAdapter.toJson(writer, value_.maxNotificationLimit)
    writer.name("minProductAmount")
    intAdapter.toJson(writer, value_.minProductAmount)
    writer.name("maxProductAmount")
    intAdapter.toJson(writer, value_.maxProductAmount)
    writer.name("supportedRegions")
    listOfStringAdapter.toJson(writer, value_.supportedRegions)
    writer.name("supportedCategories")
    listOfStringAdapter.toJson(writer, value_.supportedCategories)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("maintenanceMode")
    booleanAdapter.toJson(writer, value_.maintenanceMode)
    writer.endObject()
  }
}
