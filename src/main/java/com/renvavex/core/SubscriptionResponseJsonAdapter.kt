/*
 * Converts subscription JSON objects with snake_case keys to SubscriptionResponse and back.
 * fromJson walks the object once and matches each key against options by its position. It decodes
 * the value with one of four delegate adapters taken from the Moshi instance in the constructor
 * and holds it in a local. Only after endObject does it check that all ten properties arrived.
 * toJson writes the same ten keys in a fixed order through the same delegates, and the delegates
 * are the only state an instance keeps between calls.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi adapter for [SubscriptionResponse].
 */
class SubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionResponse>() {
    /**
     * Position in this list is what selectName returns, so "id" gives 0, "start_date" gives 4 and
     * "currency" gives 9; reordering the names means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "user_id", "plan_type", "status", "start_date",
        "end_date", "is_auto_renew", "created_at", "price", "currency",
    )
    /**
     * One String delegate serves id, user_id, plan_type, status and currency, and the Date
     * delegate below serves all three date keys, so the date format is whatever adapter the given
     * Moshi instance supplies for Date.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAutoRenew")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionResponse)"

    /**
     * A key that appears twice keeps its last value. A JSON null for any key throws unexpectedNull
     * at once, while a key that never appears throws missingProperty only after the whole object
     * is read; both errors name the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): SubscriptionResponse {
        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var planType: String? = null
        var status: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var isAutoRenew: Boolean? = null
        var createdAt: Date? = null
        var price: Double? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                2 -> planType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planType", "plan_type", reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "start_date", reader)
                5 -> endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "end_date", reader)
                6 -> isAutoRenew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoRenew", "is_auto_renew", reader)
                7 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                8 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                9 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // For a key outside options, selectName returns -1 without consuming the name,
                    // so both name and value must be skipped to keep the reader aligned;
                    // {"note":"x"} is dropped this way and the loop goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required, so an object that lacks "price" gets through the loop but
        // fails here.
        return SubscriptionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            planType = planType ?: throw Util.missingProperty("planType", "plan_type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
            isAutoRenew = isAutoRenew ?: throw Util.missingProperty("isAutoRenew", "is_auto_renew", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null, and callers must wrap the adapter with
     * nullSafe() to allow it. Keys go out in the same order and snake_case spelling that fromJson
     * expects, so the output reads back through this adapter.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("plan_type")
        stringAdapter.toJson(writer, value.planType)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("start_date")
        dateAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        dateAdapter.toJson(writer, value.endDate)
        writer.name("is_auto_renew")
        booleanAdapter.toJson(writer, value.isAutoRenew)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
