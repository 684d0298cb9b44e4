/*
 * Converts UpdatePurposeRequest to and from JSON with Moshi, and both user_id and purpose must be
 * non-null strings. fromJson reads keys in any order, dispatching on the options index and
 * skipping unknown keys. It fails on an explicit null during the read, or on an absent key once
 * the object closes. toJson writes both keys through the single string adapter.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePurposeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePurposeRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "purpose")

    /**
     * This one non-null String adapter reads and writes both userId and purpose.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdatePurposeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePurposeRequest {
        reader.beginObject()
        var userId: String? = null
        var purpose: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                1 -> {
                    purpose = stringAdapter.fromJson(reader)
                    if (purpose == null) {
                        throw Util.unexpectedNull("purpose", "purpose", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks catch keys that never appeared, while the checks inside the loop catch keys
        // given as null; both report the property name together with its JSON name.
        if (userId == null) {
            throw Util.missingProperty("userId", "user_id", reader)
        }
        if (purpose == null) {
            throw Util.missingProperty("purpose", "purpose", reader)
        }
        return UpdatePurposeRequest(userId, purpose)
    }

    /**
     * Because both properties are non-null, both keys are always written with string values.
     */
    override fun toJson(writer: JsonWriter, value_: UpdatePurposeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("purpose")
        stringAdapter.toJson(writer, value_.purpose)
        writer.endObject()
    }
}
