/*
 * Converts HierarchicalLocation to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson matches each key against the fixed options table and parses its value with a delegate
 * adapter into a local. It also records in a bitmask which optional keys appeared. After the
 * object ends it calls either the primary constructor or, when some keys were absent, the Kotlin
 * defaults constructor, so absent fields get their declared defaults. toJson writes the same eight
 * keys in declaration order, and the defaults constructor is looked up by reflection once and
 * cached in constructorRef.
 */
package com.renvavex.core.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class HierarchicalLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HierarchicalLocation>() {
    /**
     * The position in this list is the value selectName returns, so the order must match the when
     * branches in fromJson; a name that is not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "names",
        "type",
        "pCode",
        "children",
        "zones",
        "woredas",
        "kebeles",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "names",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * Shared by children, zones, woredas and kebeles; its elements go back through Moshi's adapter
     * for HierarchicalLocation, so nested levels parse recursively to any depth.
     */
    private val nullableListOfHierarchicalLocationAdapter:
        JsonAdapter<List<HierarchicalLocation>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HierarchicalLocation::class.java,
        ),
        emptySet(),
        "children",
    )

    /**
     * Filled on first use by fromJson; volatile so a constructor found by one thread is seen by
     * others, and two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HierarchicalLocation>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("HierarchicalLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): HierarchicalLocation {
        var id: String? = null
        var names: Map<String, String>? = null
        var type: String? = null
        var pCode: String? = null
        var children: List<HierarchicalLocation>? = null
        var zones: List<HierarchicalLocation>? = null
        var woredas: List<HierarchicalLocation>? = null
        var kebeles: List<HierarchicalLocation>? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here, while an id that is absent altogether is caught
                // only after the loop, by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> names = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "names",
                    "names",
                    reader,
                )
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    children = nullableListOfHierarchicalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    zones = nullableListOfHierarchicalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    woredas = nullableListOfHierarchicalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    kebeles = nullableListOfHierarchicalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -253 is the inverse of 0xFC: all six optional bits 0x4 through 0x80 are cleared, and
        // bits 0 and 1 for id and names are never touched, so every optional key was present, even
        // if its value was null.
        if (mask0 == -253) {
            return HierarchicalLocation(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                names = names ?: throw Util.missingProperty("names", "names", reader),
                type = type,
                pCode = pCode,
                children = children,
                zones = zones,
                woredas = woredas,
                kebeles = kebeles,
            )
        }
        // Some optional properties are missing: use the synthetic defaults constructor
        val localConstructor: Constructor<HierarchicalLocation> = this.constructorRef
            ?: HierarchicalLocation::class.java.getDeclaredConstructor(
                String::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Each bit still set tells the synthetic constructor to use that parameter's default
        // instead of the passed value; e.g. with zones absent, mask0 is ~0xDC = -221, bit 0x20
        // stays set and zones defaults to null. The final null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            names ?: throw Util.missingProperty("names", "names", reader),
            type,
            pCode,
            children,
            zones,
            woredas,
            kebeles,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: HierarchicalLocation?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        // All eight names are written; null optional values are kept or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("names")
        mapOfStringStringAdapter.toJson(writer, value.names)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("pCode")
        nullableStringAdapter.toJson(writer, value.pCode)
        writer.name("children")
        nullableListOfHierarchicalLocationAdapter.toJson(writer, value.children)
        writer.name("zones")
        nullableListOfHierarchicalLocationAdapter.toJson(writer, value.zones)
        writer.name("woredas")
        nullableListOfHierarchicalLocationAdapter.toJson(writer, value.woredas)
        writer.name("kebeles")
        nullableListOfHierarchicalLocationAdapter.toJson(writer, value.kebeles)
        writer.endObject()
    }
}
