/*
 * Converts SignAgreementRequest to and from a JSON object keyed agreement_id and user_id, using
 * one shared String adapter for both fields. Reading matches each key against a prebuilt options
 * table and fills local variables. It builds the object only after the closing brace. Writing
 * emits both keys in a fixed order, and both directions reject null field values.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SignAgreementRequest].
 */
class SignAgreementRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignAgreementRequest>() {

    /**
     * The position in this list is what selectName returns, so the order must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agreement_id",
        "user_id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "agreementId")

    override fun fromJson(reader: JsonReader): SignAgreementRequest {
        var agreementId: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the adapter, such as a JSON null, fails at once. A repeated key
                // simply overwrites the earlier value.
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("agreementId", "agreement_id", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its variable null and fails here, after the whole object is
        // consumed; for example, {"agreement_id":"a"} throws for userId.
        return SignAgreementRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId",
                    "agreement_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignAgreementRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SignAgreementRequest"})"
}
