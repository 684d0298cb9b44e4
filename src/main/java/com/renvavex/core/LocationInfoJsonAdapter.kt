/*
 * Converts LocationInfo to and from JSON with Moshi. Reading matches each key against a fixed name
 * table and keeps the values in locals. It clears a mask bit for each defaulted field it sees,
 * then builds the object directly or through a cached reflective default-argument constructor.
 * Writing emits all seven keys in declaration order.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationInfo>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so reordering one
     * without the other assigns values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "region", "zone", "woreda", "kebele", "latitude", "longitude", "isActive"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "region")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "zone")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    /**
     * Default-argument constructor, looked up by reflection on first need and then reused; it is
     * volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<LocationInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LocationInfo)"

    override fun fromJson(reader: JsonReader): LocationInfo {
        reader.beginObject()
        // Bits of parameters with default values that were present in the JSON are cleared
        var mask = -1
        var region: String? = null
        var zone: String? = null
        var woreda: String? = null
        var kebele: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var isActive: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for region fails here with unexpectedNull, while a missing key fails
                // only after the loop with missingProperty; a repeated key keeps its last value.
                0 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                1 -> {
                    zone = nullableStringAdapter.fromJson(reader)
                    // Bit 1 matches zone's parameter position, as bits 2 and 3 do for woreda and
                    // kebele; region at position 0 has no default and keeps its bit.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    woreda = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    kebele = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> latitude = nullableDoubleAdapter.fromJson(reader)
                5 -> longitude = nullableDoubleAdapter.fromJson(reader)
                6 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                -1 -> {
                    // -1 means the key is not in the table, so both its name and its value are
                    // dropped and the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be used
        if (mask == -15) {
            // -15 is -1 with bits 1, 2 and 3 cleared (-1 minus 2, 4 and 8), so all three defaulted
            // fields were read explicitly.
            return LocationInfo(
                region = region ?: throw Util.missingProperty("region", "region", reader),
                zone = zone,
                woreda = woreda,
                kebele = kebele,
                latitude = latitude,
                longitude = longitude,
                isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader)
            )
        }

        // Reached when zone, woreda or kebele was absent; for example, only zone present leaves
        // mask at -3, so bits 2 and 3 stay set and the defaults apply to woreda and kebele. The
        // parameter types must match LocationInfo's fields plus the Int mask and the marker.
        val ctor = constructorRef ?: LocationInfo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the marker parameter; region and isActive are still checked
        // because the mask covers only defaulted fields.
        return ctor.newInstance(
            region ?: throw Util.missingProperty("region", "region", reader),
            zone,
            woreda,
            kebele,
            latitude,
            longitude,
            isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }
}
