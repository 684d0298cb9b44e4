/*
 * Converts buyer-requirement JSON with camelCase keys to SupplierMatchingRequest and back.
 * fromJson reads each known key into a local through delegates from the Moshi instance, skips
 * unknown keys, and builds the object after endObject. toJson writes the five keys in a fixed
 * order. Four properties are required, and maxPrice is optional on input.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SupplierMatchingRequest].
 */
class SupplierMatchingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SupplierMatchingRequest>() {
    /**
     * The index selectName returns is the position here, so "amount" is 2 and "maxPrice" is 4,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buyerId", "productType", "amount", "deliveryPlace",
        "maxPrice",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "buyerId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")
    /**
     * This adapter is built on the boxed Double type, unlike the primitive int adapter, so a JSON
     * null for maxPrice is accepted as null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "maxPrice")

    override fun toString(): String = "GeneratedJsonAdapter(SupplierMatchingRequest)"

    /**
     * Required keys throw on a JSON null or when absent, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SupplierMatchingRequest {
        reader.beginObject()
        var buyerId: String? = null
        var productType: String? = null
        var amount: Int? = null
        var deliveryPlace: String? = null
        var maxPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buyerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerId", "buyerId", reader)
                1 -> productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                2 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> deliveryPlace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryPlace", "deliveryPlace", reader)
                // There is no null check here. An explicit null and a missing "maxPrice" key both
                // leave maxPrice null, which goes to the constructor without a missingProperty
                // check.
                4 -> maxPrice = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key such as "notes" returns -1, and its name and value must both
                    // be skipped so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SupplierMatchingRequest(
            buyerId = buyerId ?: throw Util.missingProperty("buyerId", "buyerId", reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            deliveryPlace = deliveryPlace ?: throw Util.missingProperty("deliveryPlace", "deliveryPlace", reader),
            maxPrice = maxPrice,
        )
    }

    /**
     * A null request throws instead of writing JSON null. The maxPrice key is written every time,
     * and a null value goes through the nullable delegate; with the writer's serializeNulls off,
     * Moshi drops that key together with its null.
     */
    override fun toJson(writer: JsonWriter, value: SupplierMatchingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buyerId")
        stringAdapter.toJson(writer, value.buyerId)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("deliveryPlace")
        stringAdapter.toJson(writer, value.deliveryPlace)
        writer.name("maxPrice")
        nullableDoubleAdapter.toJson(writer, value.maxPrice)
        writer.endObject()
    }
}
