/*
 * Reads and writes UpdateLocationRequest as a flat JSON object with seven snake_case keys, using
 * three cached delegate adapters: a non-null String adapter for user_id and region, a nullable
 * String adapter for zone, woreda and kebele, and a nullable Double adapter for the coordinates.
 * fromJson accepts keys in any order, lets a repeated key overwrite the earlier value and skips
 * unknown keys. toJson emits the keys in declaration order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateLocationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateLocationRequest>() {
    /**
     * The order matters: the index that selectName returns picks the when branch below, so adding
     * a key means adding a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "region",
            "zone", "woreda", "kebele", "latitude", "longitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "zone")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("UpdateLocationRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdateLocationRequest {
        var userId: String? = null
        var region: String? = null
        var zone: String? = null
        var woreda: String? = null
        var kebele: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user_id or region throws unexpectedNull at once, while a missing
                // key fails only after endObject, with missingProperty.
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userId", "user_id", reader)
                }
                1 -> {
                    region = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("region", "region", reader)
                }
                // The optional fields accept an explicit null, which gives the same result as
                // leaving the key out.
                2 -> zone = nullableStringAdapter.fromJson(reader)
                3 -> woreda = nullableStringAdapter.fromJson(reader)
                4 -> kebele = nullableStringAdapter.fromJson(reader)
                5 -> latitude = nullableDoubleAdapter.fromJson(reader)
                6 -> longitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, once the whole object has been consumed, and
        // optional fields stay null when absent.
        return UpdateLocationRequest(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * A null request throws instead of being written. The nullable fields pass null to the writer,
     * whose serializeNulls setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateLocationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value_.zone)
        writer.name("woreda")
        nullableStringAdapter.toJson(writer, value_.woreda)
        writer.name("kebele")
        nullableStringAdapter.toJson(writer, value_.kebele)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
