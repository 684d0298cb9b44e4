/*
 * Reads and writes ReleaseEscrowToSupplierRequest as a JSON object with three string keys, using
 * one String adapter from the supplied Moshi for every value. fromJson gathers values into locals
 * as the keys arrive in any order, and it builds the object only after endObject, so a missing or
 * null key fails the whole read. toJson writes the keys in declaration order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReleaseEscrowToSupplierRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReleaseEscrowToSupplierRequest>() {
  /**
   * selectName returns 0 to 2 in this order, so "agreementId" selects branch 1; the when branches
   * must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("escrowId", "agreementId",
      "releasedByUserId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "escrowId")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ReleaseEscrowToSupplierRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ReleaseEscrowToSupplierRequest {
    var escrowId: String? = null
    var agreementId: String? = null
    var releasedByUserId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 marks an unknown key, which is skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails here at once through Util.unexpectedNull; a key that never appears is
        // detected only after the loop.
        0 -> escrowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("escrowId",
            "escrowId", reader)
        1 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreementId", reader)
        2 -> releasedByUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releasedByUserId",
            "releasedByUserId", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared; a repeated key keeps the last
    // value read.
    return ReleaseEscrowToSupplierRequest(
      escrowId = escrowId ?: throw Util.missingProperty("escrowId", "escrowId", reader),
      agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreementId", reader),
      releasedByUserId = releasedByUserId ?: throw Util.missingProperty("releasedByUserId",
          "releasedByUserId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ReleaseEscrowToSupplierRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("escrowId")
    stringAdapter.toJson(writer, `value`.escrowId)
    writer.name("agreementId")
    stringAdapter.toJson(writer, `value`.agreementId)
    writer.name("releasedByUserId")
    stringAdapter.toJson(writer, `value`.releasedByUserId)
    writer.endObject()
  }
}
