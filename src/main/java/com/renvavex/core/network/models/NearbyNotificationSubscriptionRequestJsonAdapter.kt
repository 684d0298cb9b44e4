/*
 * Converts NearbyNotificationSubscriptionRequest to and from a JSON object with snake_case keys.
 * The options table fixes the indices that fromJson's branches depend on, and delegate adapters
 * from the Moshi instance read and write each value. fromJson gathers values into nullable locals
 * and only checks which ones are required when it builds the object. toJson writes every key in
 * table order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NearbyNotificationSubscriptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NearbyNotificationSubscriptionRequest>() {
    /**
     * These indices must match the when branches in fromJson, so adding, removing or reordering a
     * name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id",
            "region",
            "zone",
            "woreda",
            "kebele",
            "amount",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Serves zone, woreda and kebele, which may be absent or JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "zone")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(NearbyNotificationSubscriptionRequest)"

    /**
     * If a key appears twice, its last value wins. Example:
     * {"user_id":"u1","region":"r1","amount":5,"extra":true} yields null zone, woreda and kebele,
     * and extra is skipped.
     */
    override fun fromJson(reader: JsonReader): NearbyNotificationSubscriptionRequest {
        var userId: String? = null
        var region: String? = null
        var zone: String? = null
        var woreda: String? = null
        var kebele: String? = null
        var amount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here, at that key, instead of later as
                // a missing property.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                2 -> zone = nullableStringAdapter.fromJson(reader)
                3 -> woreda = nullableStringAdapter.fromJson(reader)
                4 -> kebele = nullableStringAdapter.fromJson(reader)
                5 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys are reported only after the whole object is read, and the first one
        // missing in the order userId, region, amount is named.
        return NearbyNotificationSubscriptionRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NearbyNotificationSubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("zone")
        // Null optional values pass through the nullable adapter, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.zone)
        writer.name("woreda")
        nullableStringAdapter.toJson(writer, value.woreda)
        writer.name("kebele")
        nullableStringAdapter.toJson(writer, value.kebele)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
