/*
 * Maps UpdateOrderStatusRequest to and from {"order_id":..., "status":...} with one shared
 * non-null String adapter for both values. fromJson reads keys in any order and skips unknown
 * ones. A key present with JSON null throws unexpectedNull immediately, and a key missing
 * altogether throws missingProperty after endObject.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateOrderStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateOrderStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order_id",
            "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "orderId")

    /**
     * 46 is the exact length of the resulting text,
     * GeneratedJsonAdapter(UpdateOrderStatusRequest), and is used as the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("UpdateOrderStatusRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdateOrderStatusRequest {
        var orderId: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is order_id and index 1 is status, following the Options order. If a key
            // repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    orderId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("orderId", "order_id", reader)
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateOrderStatusRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateOrderStatusRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, order_id then status, since neither property can be null.
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
