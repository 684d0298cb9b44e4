/*
 * Maps between an UpdateAgreementStatusRequest and a JSON object with agreement_id and status
 * keys, sending both fields through one shared String adapter. Reading accepts the keys in any
 * order, skips unknown keys and builds the request only once the object has closed. Writing emits
 * agreement_id first and then status.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAgreementStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAgreementStatusRequest>() {
  /**
   * Index 0 is agreement_id and index 1 is status, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  /**
   * A capacity of 50 is the exact length: 21 prefix characters, 28 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdateAgreementStatusRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateAgreementStatusRequest {
    var agreementId: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)

        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws missingProperty.
    return UpdateAgreementStatusRequest(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAgreementStatusRequest?) {
    // Rejects null instead of writing a JSON null, so nullable output needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
