/*
 * Reads and writes AgreementResponseRequest as a JSON object through Moshi, with a String adapter
 * for the id and a Boolean adapter for the flag. Keys are matched by their position in a fixed
 * options table. Unknown keys are skipped, while a null or absent agreement_id or accepted throws
 * a JsonDataException. toJson emits both keys in the same order every time.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementResponseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgreementResponseRequest>() {
    /**
     * Positions 0 and 1 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "accepted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "agreementId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "accepted")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AgreementResponseRequest").append(')')
        }

    public override fun fromJson(reader: JsonReader): AgreementResponseRequest {
        var agreementId: String? = null
        // A nullable Boolean separates a key that never appeared from an explicit false, so
        // {"agreement_id":"a"} fails instead of defaulting to not accepted.
        var accepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("agreementId", "agreement_id", reader)
                1 -> accepted = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accepted", "accepted", reader)
                -1 -> {

                    // Consumes an unrecognised key together with its value so the reader stays on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is constructed only after endObject, so keys may arrive in any order, and a
        // repeated key keeps its last value.
        return AgreementResponseRequest(
                    agreementId = agreementId ?: throw Util.missingProperty("agreementId",
                    "agreement_id", reader), accepted = accepted ?: throw
                    Util.missingProperty("accepted", "accepted", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: AgreementResponseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.accepted)
        writer.endObject()
    }
}
