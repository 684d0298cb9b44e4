/*
 * Maps AgreementShareRequest to and from JSON with Moshi. It reads agreement_id through a String
 * adapter and bank_ids through a List<String> adapter built from a parameterized type. fromJson
 * collects both values while scanning the object, skips unknown keys, and throws when either key
 * is null or missing. toJson writes both keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AgreementShareRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgreementShareRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "bank_ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "agreementId")

    /**
     * Types.newParameterizedType keeps the String element type, so Moshi resolves a list-of-String
     * adapter. An empty JSON array is accepted and yields an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "bankIds")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AgreementShareRequest").append(')')
        }

    public override fun fromJson(reader: JsonReader): AgreementShareRequest {
        var agreementId: String? = null
        var bankIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("agreementId", "agreement_id", reader)
                // Only a null bank_ids value is rejected here, and each element is left to
                // listOfStringAdapter.
                1 -> bankIds = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bankIds", "bank_ids", reader)
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"agreement_id":"a1"}, bankIds is still null when this line is reached, so
        // missingProperty throws for bank_ids.
        return AgreementShareRequest(
                    agreementId = agreementId ?: throw Util.missingProperty("agreementId",
                    "agreement_id", reader), bankIds = bankIds ?: throw
                    Util.missingProperty("bankIds", "bank_ids", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: AgreementShareRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("bank_ids")
        listOfStringAdapter.toJson(writer, value_.bankIds)
        writer.endObject()
    }
}
