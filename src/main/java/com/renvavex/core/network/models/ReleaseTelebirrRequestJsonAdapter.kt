/*
 * Moshi adapter that maps ReleaseTelebirrRequest to and from a JSON object with a single
 * agreement_id key, skipping any other keys when reading.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseTelebirrRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReleaseTelebirrRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  override fun toString(): String = "GeneratedJsonAdapter(ReleaseTelebirrRequest)"

  override fun fromJson(reader: JsonReader): ReleaseTelebirrRequest {
    var agreementId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is agreement_id, and -1 covers any other name, whose value is skipped in full.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          agreementId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
              "agreement_id", reader)
        }
      }
    }
    reader.endObject()
    // A JSON null for agreement_id fails at the read above, while a missing key fails here with
    // missingProperty, so both errors name the JSON key.
    return ReleaseTelebirrRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader)
    )
  }

  /**
   * Passing null throws, so callers that need null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: ReleaseTelebirrRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    this.stringAdapter.toJson(writer, `value`.agreementId)
    writer.endObject()
  }
}
