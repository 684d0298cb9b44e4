/*
 * Converts PaymentRequest to and from JSON with three required keys. The options table gives each
 * key an index that fromJson's branches use. stringAdapter serves both user_id and purpose, and
 * doubleAdapter serves amount. Parsing fills nullable locals, skips unknown keys and fails on any
 * required key that is null or absent, while toJson writes the keys in table order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "amount", "purpose")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Reads amount as a primitive double, so a value like 12.50 arrives as 12.5 and JSON null
     * cannot be stored.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentRequest)"

    override fun fromJson(reader: JsonReader): PaymentRequest {
        var userId: String? = null
        var amount: Double? = null
        var purpose: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> purpose = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purpose", "purpose", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so a caller reading a larger document continues
        // right after this object.
        reader.endObject()

        return PaymentRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            purpose = purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
        )
    }

    /**
     * Output order is user_id, amount, purpose, e.g.
     * {"user_id":"u1","amount":12.5,"purpose":"fee"}.
     */
    override fun toJson(writer: JsonWriter, value: PaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("purpose")
        stringAdapter.toJson(writer, value.purpose)
        writer.endObject()
    }
}
