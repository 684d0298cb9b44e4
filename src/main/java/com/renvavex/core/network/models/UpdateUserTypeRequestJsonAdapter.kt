/*
 * Converts UpdateUserTypeRequest to and from a JSON object with the keys user_id and user_type.
 * Both fields go through a non-null String adapter, and fromJson fails rather than building a
 * request with a field missing or null. toJson always writes both keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserTypeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserTypeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("UpdateUserTypeRequest").append(')')
        }

    public override fun fromJson(reader: JsonReader): UpdateUserTypeRequest {
        // These locals start as null so that a key absent from the input can be told apart after
        // the loop.
        var userId: String? = null
        var userType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once and names both the property
                // and the JSON key.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "user_id", reader)
                1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
                    "user_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, so {"user_id":"a"} fails on userType.
        return UpdateUserTypeRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            userType = userType ?: throw Util.missingProperty("userType", "user_type", reader)
        )
    }

    /**
     * A null request is rejected because this adapter does not write JSON null itself.
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateUserTypeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("user_type")
        stringAdapter.toJson(writer, value_.userType)
        writer.endObject()
    }
}
