/*
 * Reads and writes VerifyIdentityResponse as a JSON object with two string keys, both required and
 * neither allowed to be null. The reader fills local slots key by key and builds the object only
 * after the whole object is consumed, so an absent key is reported after the closing brace.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps the token and status keys. Other keys are skipped.
 */
class VerifyIdentityResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyIdentityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = "GeneratedJsonAdapter(VerifyIdentityResponse)"

  override fun fromJson(reader: JsonReader): VerifyIdentityResponse {
    var token: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key, so for
      // {"token":"a","x":1,"status":"ok"} the x pair is skipped; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null, as in "token":null, fails here, while an absent key fails below.
        0 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)
        1 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
      }
    }
    reader.endObject()
    return VerifyIdentityResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: VerifyIdentityResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    this.stringAdapter.toJson(writer, `value`.token)
    writer.name("status")
    this.stringAdapter.toJson(writer, `value`.status)
    writer.endObject()
  }
}
