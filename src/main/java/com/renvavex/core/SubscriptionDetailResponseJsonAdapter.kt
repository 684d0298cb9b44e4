/*
 * Converts SubscriptionDetailResponse to and from JSON with Moshi, handing each field to a
 * per-type adapter that is fetched from the Moshi instance once, at construction. Reading matches
 * each object key against a fixed option table and keeps decoded values in nullable locals. The
 * response is built only after the closing brace, so absent keys are found once the whole object
 * has been consumed. Writing always emits all eleven keys in a fixed order. A JSON null or an
 * absent key for any field fails the read with an exception rather than filling in a default.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SubscriptionDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionDetailResponse>() {
  /**
   * The option indexes follow this key order, and the when branches 0 to 10 depend on it; for
   * example "criteria" is index 5, so inserting or reordering a name here changes which local each
   * key is stored in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "type",
      "productTypes", "locations", "criteria", "maxNotifications", "remainingNotifications",
      "activeUntil", "isActive", "createdAt")

  /**
   * One instance serves id, userId, type, activeUntil and createdAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One instance serves both productTypes and locations.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productTypes")

  private val subscriptionCriteriaAdapter: JsonAdapter<SubscriptionCriteria> =
      moshi.adapter(SubscriptionCriteria::class.java, emptySet(), "criteria")

  /**
   * Built from the primitive int type and shared by maxNotifications and remainingNotifications.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxNotifications")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubscriptionDetailResponse").append(')')
    }

  /**
   * If a key appears twice, the later value overwrites the earlier local, so the last occurrence
   * wins.
   */
  public override fun fromJson(reader: JsonReader): SubscriptionDetailResponse {
    var id: String? = null
    var userId: String? = null
    var type: String? = null
    var productTypes: List<String>? = null
    var locations: List<String>? = null
    var criteria: SubscriptionCriteria? = null
    var maxNotifications: Int? = null
    var remainingNotifications: Int? = null
    var activeUntil: String? = null
    var isActive: Boolean? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws unexpectedNull at once, which is distinct from a
            // missing key; a missing key throws missingProperty only after the loop ends.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                "userId", reader)
        }
        2 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }
        3 -> {
            productTypes = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("productTypes", "productTypes", reader)
        }
        4 -> {
            locations = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("locations", "locations", reader)
        }
        5 -> {
            criteria = subscriptionCriteriaAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("criteria", "criteria", reader)
        }
        6 -> {
            maxNotifications = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("maxNotifications", "maxNotifications", reader)
        }
        7 -> {
            remainingNotifications = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("remainingNotifications", "remainingNotifications", reader)
        }
        8 -> {
            activeUntil = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("activeUntil", "activeUntil", reader)
        }
        9 -> {
            isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                "isActive", reader)
        }
        10 -> {
            createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                "createdAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop both the key and its whole value, including nested
          // objects or arrays, so extra fields in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // endObject runs before construction so that the reader is positioned past this object for any
    // enclosing read.
    reader.endObject()
    // Each ?: turns a local that was never set into missingProperty for its JSON key; for example,
    // input that lacks "createdAt" fails here even after the other ten keys were read.
    return SubscriptionDetailResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        productTypes = productTypes ?: throw
            Util.missingProperty("productTypes", "productTypes", reader),
        locations = locations ?: throw Util.missingProperty("locations", "locations", reader),
        criteria = criteria ?: throw Util.missingProperty("criteria", "criteria", reader),
        maxNotifications = maxNotifications ?: throw
            Util.missingProperty("maxNotifications", "maxNotifications", reader),
        remainingNotifications = remainingNotifications ?: throw
            Util.missingProperty("remainingNotifications", "remainingNotifications", reader),
        activeUntil = activeUntil ?: throw Util.missingProperty("activeUntil", "activeUntil",
            reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null, so callers that need null output
   * must use the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: SubscriptionDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order is fixed and does not depend on the input, so a read followed by a write puts
    // the keys in this sequence.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("productTypes")
    listOfStringAdapter.toJson(writer, value_.productTypes)
    writer.name("locations")
    listOfStringAdapter.toJson(writer, value_.locations)
    writer.name("criteria")
    subscriptionCriteriaAdapter.toJson(writer, value_.criteria)
    writer.name("maxNotifications")
    intAdapter.toJson(writer, value_.maxNotifications)
    writer.name("remainingNotifications")
    intAdapter.toJson(writer, value_.remainingNotifications)
    writer.name("activeUntil")
    stringAdapter.toJson(writer, value_.activeUntil)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
