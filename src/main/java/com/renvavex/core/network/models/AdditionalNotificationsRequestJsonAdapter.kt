/*
 * Converts AdditionalNotificationsRequest to and from a JSON object with Moshi. fromJson matches
 * each key by its position in a fixed options table and hands the value to a shared String or Int
 * adapter. The values are held in nullable locals, and the object is built only after the closing
 * brace has been read. A null value or a missing key throws a JsonDataException, and unknown keys
 * are skipped. toJson writes the three keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalNotificationsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionalNotificationsRequest>() {
    /**
     * The position of each name here gives the selectName result (0, 1 or 2) that the when
     * branches in fromJson expect, so reordering these names would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id",
        "product_type", "number_of_notifications")

    /**
     * One String adapter serves both userId and productType, and the last argument only names the
     * property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "numberOfNotifications")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("AdditionalNotificationsRequest").append(')')
        }

    public override fun fromJson(reader: JsonReader): AdditionalNotificationsRequest {
        // Each local stays null until its key is read, so null at the end means the key never
        // appeared, and a duplicate key overwrites the earlier value.
        var userId: String? = null
        var productType: String? = null
        var numberOfNotifications: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null fails at once, and the error names both
                // the Kotlin property and the JSON key.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                1 -> productType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productType", "product_type", reader)
                2 -> numberOfNotifications = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("numberOfNotifications", "number_of_notifications",
                reader)
                -1 -> {

                    // A result of -1 means the name matched no option. The name and its whole
                    // value, nested content included, must both be consumed so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"user_id":"u1","product_type":"p"}, numberOfNotifications is still null here, so
        // missingProperty throws for number_of_notifications.
        return AdditionalNotificationsRequest(
                    userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    productType = productType ?: throw Util.missingProperty("productType",
                    "product_type", reader), numberOfNotifications =
                    numberOfNotifications ?: throw
                    Util.missingProperty("numberOfNotifications", "number_of_notifications",
                    reader)
                )
    }

    public override fun toJson(writer: JsonWriter,
                               value_: AdditionalNotificationsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("product_type")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("number_of_notifications")
        intAdapter.toJson(writer, value_.numberOfNotifications)
        writer.endObject()
    }
}
