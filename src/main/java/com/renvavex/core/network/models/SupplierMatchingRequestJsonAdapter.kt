/*
 * Converts a SupplierMatchingRequest to and from a JSON object with snake_case keys by handing
 * each value to one of three Moshi adapters looked up once, when this adapter is built. fromJson
 * reads keys in any order into nullable locals and builds the request only after the object
 * closes. It fails when buyer_id, product_type, amount or delivery_place is absent or null, while
 * max_price may be absent or null. toJson writes all five keys in one fixed order and rejects a
 * null request.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupplierMatchingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupplierMatchingRequest>() {
    /**
     * The position of each name is the index selectName returns below, so 0 is buyer_id and 4 is
     * max_price; reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buyer_id", "product_type",
            "amount", "delivery_place", "max_price")

    /**
     * One String adapter serves buyer_id, product_type and delivery_place; the trailing name only
     * labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "buyerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "amount")

    /**
     * javaObjectType asks for the boxed Double, so this adapter can yield null where the primitive
     * type could not.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "maxPrice")

    /**
     * Capacity 45 is the exact length: "GeneratedJsonAdapter(" is 21 characters, the type name 23,
     * and ")" 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SupplierMatchingRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): SupplierMatchingRequest {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var buyerId: String? = null
        var productType: String? = null
        var amount: Int? = null
        var deliveryPlace: String? = null
        var maxPrice: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value throws unexpectedNull here, which is distinct
                // from the missingProperty error raised later for an absent key.
                0 -> buyerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerId",
                        "buyer_id", reader)
                1 -> productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productType", "product_type", reader)
                2 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                3 -> deliveryPlace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveryPlace", "delivery_place", reader)
                // max_price has no null check, so an absent key and a JSON null both give null.
                4 -> maxPrice = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins because each branch simply overwrites its
        // local.
        return SupplierMatchingRequest(
            buyerId = buyerId ?: throw Util.missingProperty("buyerId", "buyer_id", reader),
            productType = productType ?: throw Util.missingProperty("productType", "product_type",
                    reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            deliveryPlace = deliveryPlace ?: throw Util.missingProperty("deliveryPlace",
                    "delivery_place", reader),
            maxPrice = maxPrice
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupplierMatchingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buyer_id")
        stringAdapter.toJson(writer, value_.buyerId)
        writer.name("product_type")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("delivery_place")
        stringAdapter.toJson(writer, value_.deliveryPlace)
        writer.name("max_price")
        nullableDoubleAdapter.toJson(writer, value_.maxPrice)
        writer.endObject()
    }
}
