/*
 * Converts UpdateProductRequest to and from JSON objects with Moshi, using the keys name, price,
 * quantity and status. fromJson walks the object once and matches each key against the prebuilt
 * options, so the returned index picks the delegate adapter that decodes the value; the request is
 * built only after the object closes. toJson writes all four keys in a fixed order through the
 * same delegates. Every field is nullable, so a missing key and an explicit null both end up as
 * null, and no key is required.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateProductRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateProductRequest>() {
    /**
     * The order of names here fixes the indices that fromJson's when branches match on, so
     * inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "price", "quantity", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateProductRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateProductRequest {
        reader.beginObject()
        var name: String? = null
        var price: Double? = null
        var quantity: Int? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> price = nullableDoubleAdapter.fromJson(reader)
                2 -> quantity = nullableIntAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateProductRequest(
            name = name,
            price = price,
            quantity = quantity,
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
