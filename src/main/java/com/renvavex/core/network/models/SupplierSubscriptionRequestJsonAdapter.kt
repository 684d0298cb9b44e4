/*
 * Converts a SupplierSubscriptionRequest to and from a JSON object with snake_case keys, using
 * four Moshi adapters looked up once per instance. fromJson collects keys in any order into
 * nullable locals, skips unknown keys, and then builds the request. user_id, product_types and
 * locations must be present and non-null. min_price, max_price and quantity may be absent or null.
 * unit may be absent but not null. toJson writes all seven keys in a fixed order and rejects a
 * null request.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SupplierSubscriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupplierSubscriptionRequest>() {
    /**
     * The list index is the number selectName returns: 0 is user_id and 6 is unit, matching the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "product_types",
            "locations", "min_price", "max_price", "quantity", "unit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    /**
     * Types.newParameterizedType builds the List<String> type, so elements are read and written
     * through Moshi's String handling; both product_types and locations share this adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "productTypes")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "minPrice")

    /**
     * The boxed Int type lets quantity be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantity")

    /**
     * Capacity 49 is exactly 21 for "GeneratedJsonAdapter(", 27 for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SupplierSubscriptionRequest").append(')') }

    override fun fromJson(reader: JsonReader): SupplierSubscriptionRequest {
        var userId: String? = null
        var productTypes: List<String>? = null
        var locations: List<String>? = null
        var minPrice: Double? = null
        var maxPrice: Double? = null
        var quantity: Int? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown pair is consumed name first and then value; otherwise the reader
                    // would stay on the unread name.
                    reader.skipValue()
                }
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                1 -> productTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productTypes", "product_types", reader)
                2 -> locations = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locations", "locations", reader)
                // The price bounds and quantity have no null check, so both a missing key and a
                // JSON null leave them null.
                3 -> minPrice = nullableDoubleAdapter.fromJson(reader)
                4 -> maxPrice = nullableDoubleAdapter.fromJson(reader)
                5 -> quantity = nullableIntAdapter.fromJson(reader)
                // An explicit null for unit throws, but a missing unit key leaves the local null,
                // and the constructor call then substitutes "Unit", matching the data class
                // default.
                6 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                        "unit", reader)
            }
        }
        reader.endObject()
        // Required fields that never appeared throw missingProperty here; with duplicate keys, the
        // last value read is used.
        return SupplierSubscriptionRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            productTypes = productTypes ?: throw Util.missingProperty("productTypes",
                    "product_types", reader),
            locations = locations ?: throw Util.missingProperty("locations", "locations", reader),
            minPrice = minPrice,
            maxPrice = maxPrice,
            quantity = quantity,
            unit = unit ?: "Unit"
        )
    }

    /**
     * A null request is refused, so callers that need null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SupplierSubscriptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("product_types")
        listOfStringAdapter.toJson(writer, value_.productTypes)
        writer.name("locations")
        listOfStringAdapter.toJson(writer, value_.locations)
        writer.name("min_price")
        nullableDoubleAdapter.toJson(writer, value_.minPrice)
        writer.name("max_price")
        nullableDoubleAdapter.toJson(writer, value_.maxPrice)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
