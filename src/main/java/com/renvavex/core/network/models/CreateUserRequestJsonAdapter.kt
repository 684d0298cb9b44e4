/*
 * Converts CreateUserRequest objects to and from JSON, reading keys in any order through the
 * options table and skipping unknown ones. The required keys id, email, name and user_type must
 * appear with non-null values, while phone_number and purchase_purpose may be absent or null. No
 * property has a default, so every result is built straight through the ordinary constructor, with
 * no bit mask and no reflection.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserRequest>() {

    /**
     * The branch numbers in fromJson are positions in this list, so reordering the keys would
     * route values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "email",
        "name",
        "phone_number",
        "user_type",
        "purchase_purpose"
    )

    /**
     * Shared by id, email, name and user_type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * The capacity 39 equals the label's length.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(CreateUserRequest)") }

    /**
     * The return type is nullable, but every path either returns an object or throws.
     */
    override fun fromJson(reader: JsonReader): CreateUserRequest? {
        var id: String? = null
        var email: String? = null
        var name: String? = null
        var phoneNumber: String? = null
        var userType: String? = null
        var purchasePurpose: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key throws here at once, before the rest of the
                // object is read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                // For nullable keys, an absent key and an explicit null both leave the property
                // null.
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)

                4 -> userType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userType", "user_type", reader)

                5 -> purchasePurpose = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A required key that never appeared throws missingProperty here, only after the whole
        // object has been consumed; a repeated key keeps its last value.
        return CreateUserRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phoneNumber = phoneNumber,
            userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
            purchasePurpose = purchasePurpose
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateUserRequest?) {
        // A null value is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        // Whether a null phone_number or purchase_purpose key is written depends on the writer's
        // serializeNulls setting.
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)

        writer.name("user_type")
        stringAdapter.toJson(writer, value_.userType)

        writer.name("purchase_purpose")
        nullableStringAdapter.toJson(writer, value_.purchasePurpose)

        writer.endObject()
    }
}
