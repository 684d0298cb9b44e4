/*
 * Reads and writes VerifyIdentityRequest as JSON with Moshi, mapping the keys national_id,
 * full_name and userId. fromJson records in a bit mask whether userId was present. If it was,
 * fromJson calls the normal constructor. If it was absent, fromJson calls the Kotlin synthetic
 * defaults constructor, which it finds by reflection and caches in constructorRef.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyIdentityRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyIdentityRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("national_id", "full_name",
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "nationalId")

  /**
   * A separate nullable adapter is needed because userId may be JSON null, unlike the two required
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  @Volatile
  private var constructorRef: Constructor<VerifyIdentityRequest>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VerifyIdentityRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerifyIdentityRequest {
    // All bits start set, meaning "use the default"; bit 2 (value 4) belongs to userId, the third
    // constructor parameter, and is cleared once its key is read.
    var mask0 = -1
    var nationalId: String? = null
    var fullName: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nationalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalId",
            "national_id", reader)
        1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "full_name", reader)
        2 -> {
          // An explicit null counts as present, so {"userId":null} still clears the bit.
          userId = nullableStringAdapter.fromJson(reader)
          // Mask out bit for this parameter as it has a value now
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, so this branch runs exactly when userId appeared
    // in the input.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VerifyIdentityRequest(
          nationalId = nationalId ?: throw Util.missingProperty("nationalId", "national_id", reader),
          fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
          userId = userId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (VerifyIdentityRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it })
      // For input without userId, mask0 stays -1, so the synthetic constructor sees bit 2 set and
      // applies the null default; the required strings are still checked first.
      return localConstructor.newInstance(
          nationalId ?: throw Util.missingProperty("nationalId", "national_id", reader),
          fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
          userId,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerifyIdentityRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("national_id")
    stringAdapter.toJson(writer, value_.nationalId)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    // Whether a null userId is emitted depends on the writer's serializeNulls setting.
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
