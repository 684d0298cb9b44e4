/*
 * Converts PriceInfoPage to and from a JSON object with Moshi. The adapter for each field type is
 * fetched from the Moshi instance once, at construction, and both directions reuse it; the items
 * list goes through whatever adapter Moshi supplies for PriceInfoResponse. Reading puts each field
 * into a nullable local and builds the page only after the object ends, so keys may come in any
 * order. Writing emits every property in one fixed order.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceInfoPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceInfoPage>() {
  /**
   * selectName in fromJson returns the index of the matching name here, so this order must match
   * the when branches there; for example "items" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "productTypes",
      "region",
      "date",
      "items",
      "isPaid",
      "downloadUrl")

  /**
   * This one String adapter serves id, title, region and date; fromJson turns a null it reads into
   * an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productTypes")

  private val listOfPriceInfoResponseAdapter: JsonAdapter<List<PriceInfoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceInfoResponse::class.java),
      emptySet(), "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "downloadUrl")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PriceInfoPage").append(')') }

  override fun fromJson(reader: JsonReader): PriceInfoPage {
    var id: String? = null
    var title: String? = null
    var productTypes: List<String>? = null
    var region: String? = null
    var date: String? = null
    var items: List<PriceInfoResponse>? = null
    var isPaid: Boolean? = null
    var downloadUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, and skipName plus skipValue then drop that
      // key and its whole value, so unknown keys are ignored.
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once instead of leaving the local unset; if a
        // key appears twice, the last value read wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> productTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "productTypes", "productTypes", reader)
        3 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
            "region", reader)
        4 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        5 -> items =
            listOfPriceInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        6 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
            "isPaid", reader)
        // downloadUrl is the only field that may be null or missing, and it then stays null.
        7 -> downloadUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, so missingProperty
    // throws instead of building a partial page.
    return PriceInfoPage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        productTypes = productTypes ?: throw Util.missingProperty("productTypes",
            "productTypes", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        isPaid = isPaid ?: throw Util.missingProperty("isPaid", "isPaid", reader),
        downloadUrl = downloadUrl,
    )
  }

  /**
   * A null page is refused rather than written as JSON null; the message names nullSafe as the way
   * to write nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: PriceInfoPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("productTypes")
    listOfStringAdapter.toJson(writer, value_.productTypes)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("items")
    listOfPriceInfoResponseAdapter.toJson(writer, value_.items)
    writer.name("isPaid")
    booleanAdapter.toJson(writer, value_.isPaid)
    writer.name("downloadUrl")
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.endObject()
  }
}
