/*
 * Converts RatingResponse objects to and from JSON objects with Moshi. fromJson walks the object's
 * keys, matches each one against options by position, and decodes its value with one of four
 * delegate adapters taken from the Moshi instance at construction. Values collect in local
 * variables, and the object is built only after endObject. Required fields fail on an explicit
 * JSON null and also fail when absent, while comments and the three numeric sub-scores stay null.
 * toJson writes all twelve keys in one fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RatingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RatingResponse>() {
  /**
   * selectName returns a key's position in this list, and the when branches below depend on it:
   * "rating" selects 6 and "communication" selects 11. Inserting or reordering a name means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderId", "raterId",
      "raterName", "ratedUserId", "ratedUserName", "rating", "comments", "createdAt",
      "productQuality", "deliveryTime", "communication")

  /**
   * Shared by all seven required string fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  /**
   * Int::class.javaObjectType gives the boxed Integer type, so this adapter can yield null, unlike
   * intAdapter, which serves the required rating.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productQuality")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RatingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RatingResponse {
    var id: String? = null
    var orderId: String? = null
    var raterId: String? = null
    var raterName: String? = null
    var ratedUserId: String? = null
    var ratedUserName: String? = null
    var rating: Int? = null
    var comments: String? = null
    var createdAt: String? = null
    var productQuality: Int? = null
    var deliveryTime: Int? = null
    var communication: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options; the name and its value are both skipped, so unknown
      // keys are ignored rather than rejected.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required key fails here at once through Util.unexpectedNull; a
        // key that never appears is caught only after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        2 -> raterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("raterId",
            "raterId", reader)
        3 -> raterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("raterName",
            "raterName", reader)
        4 -> ratedUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratedUserId",
            "ratedUserId", reader)
        5 -> ratedUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratedUserName",
            "ratedUserName", reader)
        6 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        // Because comments accepts null, a JSON null and an absent key both leave it null.
        7 -> comments = nullableStringAdapter.fromJson(reader)
        8 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        9 -> productQuality = nullableIntAdapter.fromJson(reader)
        10 -> deliveryTime = nullableIntAdapter.fromJson(reader)
        11 -> communication = nullableIntAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, which
    // Util.missingProperty reports. A repeated key keeps the last value read, since every match
    // reassigns.
    return RatingResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
      raterId = raterId ?: throw Util.missingProperty("raterId", "raterId", reader),
      raterName = raterName ?: throw Util.missingProperty("raterName", "raterName", reader),
      ratedUserId = ratedUserId ?: throw Util.missingProperty("ratedUserId", "ratedUserId", reader),
      ratedUserName = ratedUserName ?: throw Util.missingProperty("ratedUserName", "ratedUserName",
          reader),
      rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
      comments = comments,
      createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
      productQuality = productQuality,
      deliveryTime = deliveryTime,
      communication = communication,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RatingResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("orderId")
    stringAdapter.toJson(writer, `value`.orderId)
    writer.name("raterId")
    stringAdapter.toJson(writer, `value`.raterId)
    writer.name("raterName")
    stringAdapter.toJson(writer, `value`.raterName)
    writer.name("ratedUserId")
    stringAdapter.toJson(writer, `value`.ratedUserId)
    writer.name("ratedUserName")
    stringAdapter.toJson(writer, `value`.ratedUserName)
    writer.name("rating")
    intAdapter.toJson(writer, `value`.rating)
    writer.name("comments")
    // Optional values go through the nullable adapters, which accept null instead of throwing.
    nullableStringAdapter.toJson(writer, `value`.comments)
    writer.name("createdAt")
    stringAdapter.toJson(writer, `value`.createdAt)
    writer.name("productQuality")
    nullableIntAdapter.toJson(writer, `value`.productQuality)
    writer.name("deliveryTime")
    nullableIntAdapter.toJson(writer, `value`.deliveryTime)
    writer.name("communication")
    nullableIntAdapter.toJson(writer, `value`.communication)
    writer.endObject()
  }
}
