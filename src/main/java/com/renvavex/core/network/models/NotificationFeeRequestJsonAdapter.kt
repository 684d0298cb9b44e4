/*
 * Reads and writes NotificationFeeRequest as a two-key JSON object. fromJson matches keys against
 * the options table by index and stores each value in a nullable local. It throws if either key is
 * absent or null, and it skips unknown keys. toJson writes both keys in table order and rejects a
 * null request.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationFeeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationFeeRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "number_of_notifications")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfNotifications")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationFeeRequest)"

    override fun fromJson(reader: JsonReader): NotificationFeeRequest {
        var userId: String? = null
        var numberOfNotifications: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                // The int adapter rejects numbers that are not whole, so a count of 2.5 fails here
                // instead of being truncated.
                1 -> numberOfNotifications = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfNotifications", "number_of_notifications", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both values are required. A missing one raises a missing-property error naming both the
        // Kotlin name and the JSON key.
        return NotificationFeeRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            numberOfNotifications = numberOfNotifications ?: throw Util.missingProperty("numberOfNotifications", "number_of_notifications", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationFeeRequest?) {
        if (value == null) {
            // Callers that may hold null must use nullSafe(), which writes JSON null instead of
            // reaching this throw.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("number_of_notifications")
        intAdapter.toJson(writer, value.numberOfNotifications)
        writer.endObject()
    }
}
