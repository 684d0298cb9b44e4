/*
 * Converts UpdateUserRequest to and from a JSON object with the keys name, phone_number and
 * profile_image. fromJson matches each key it reads against the options table and reads the value
 * through one shared nullable String adapter, while toJson writes the three keys in fixed order
 * through that same adapter. A key missing from the input leaves its field null.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserRequest>() {
    /**
     * Index 0, 1 and 2 here match the branches in fromJson, so reordering these strings means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phone_number",
        "profile_image")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Capacity 39 equals 21 for the prefix, 17 for the class name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UpdateUserRequest").append(')')
        }

    public override fun fromJson(reader: JsonReader): UpdateUserRequest {
        var name: String? = null
        var phoneNumber: String? = null
        var profileImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                2 -> profileImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // unknown fields are ignored rather than failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateUserRequest(
            name = name,
            phoneNumber = phoneNumber,
            profileImage = profileImage,
        )
    }

    /**
     * Unless the writer is set to serialize nulls, a null field's key is left out of the output.
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("profile_image")
        nullableStringAdapter.toJson(writer, value_.profileImage)
        writer.endObject()
    }
}
