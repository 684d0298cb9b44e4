/*
 * Converts PriceInfoResponse to and from a JSON object of eleven named fields using Moshi. Reading
 * matches each key against a fixed name table, decodes the value with one of three shared adapters
 * for strings, doubles and ints, and keeps it in a nullable local. Unknown keys are skipped. Once
 * the object closes, any field still unset raises a missing-property error, so all eleven are
 * required. Writing emits every field in the same fixed order and refuses a null value.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class PriceInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceInfoResponse>() {
    /**
     * The position of each name here is the case number used in fromJson's when, so inserting or
     * reordering a name means renumbering those cases to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "productType", "region",
            "date", "averagePrice", "minPrice", "maxPrice", "unit", "sourceCount", "trend",
            "lastUpdated")

    /**
     * One string adapter serves all eight string fields, and the field name passed here serves
     * only the lookup and its messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by averagePrice, minPrice and maxPrice.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "averagePrice")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sourceCount")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PriceInfoResponse").append(')') }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value because each case
     * only reassigns its local. An explicit JSON null fails at once through unexpectedNull, while
     * an absent key is reported only after the object ends.
     */
    override fun fromJson(reader: JsonReader): PriceInfoResponse {
        var id: String? = null
        var productType: String? = null
        var region: String? = null
        var date: String? = null
        var averagePrice: Double? = null
        var minPrice: Double? = null
        var maxPrice: Double? = null
        var unit: String? = null
        var sourceCount: Int? = null
        var trend: String? = null
        var lastUpdated: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> productType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productType", "productType", reader)
                2 -> region = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("region", "region", reader)
                3 -> date = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("date", "date", reader)
                4 -> averagePrice = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("averagePrice", "averagePrice", reader)
                5 -> minPrice = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("minPrice", "minPrice", reader)
                6 -> maxPrice = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maxPrice", "maxPrice", reader)
                7 -> unit = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unit", "unit", reader)
                8 -> sourceCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sourceCount", "sourceCount", reader)
                9 -> trend = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("trend", "trend", reader)
                10 -> lastUpdated = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastUpdated", "lastUpdated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so the first absent field is the one reported; for input
        // {"id":"a"}, productType throws missingProperty before region is looked at.
        return PriceInfoResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            productType = productType ?: throw Util.missingProperty("productType",
                "productType", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            averagePrice = averagePrice ?: throw Util.missingProperty("averagePrice",
                "averagePrice", reader),
            minPrice = minPrice ?: throw Util.missingProperty("minPrice", "minPrice", reader),
            maxPrice = maxPrice ?: throw Util.missingProperty("maxPrice", "maxPrice", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            sourceCount = sourceCount ?: throw Util.missingProperty("sourceCount", "sourceCount",
                reader),
            trend = trend ?: throw Util.missingProperty("trend", "trend", reader),
            lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "lastUpdated",
                reader)
        )
    }

    /**
     * Writes a non-null value as one object holding all eleven keys; nullable use has to go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PriceInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the same order as the options table, so output written here can be read
        // back by fromJson with every field set.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("averagePrice")
        doubleAdapter.toJson(writer, value_.averagePrice)
        writer.name("minPrice")
        doubleAdapter.toJson(writer, value_.minPrice)
        writer.name("maxPrice")
        doubleAdapter.toJson(writer, value_.maxPrice)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("sourceCount")
        intAdapter.toJson(writer, value_.sourceCount)
        writer.name("trend")
        stringAdapter.toJson(writer, value_.trend)
        writer.name("lastUpdated")
        stringAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }
}
