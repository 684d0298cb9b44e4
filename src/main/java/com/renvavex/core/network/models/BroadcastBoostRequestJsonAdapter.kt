/*
 * Reads and writes BroadcastBoostRequest as a JSON object in the shape of a Moshi generated
 * adapter. fromJson reads each name once, maps it by index through the options table into a local
 * variable, and builds the data class only after the whole object has been consumed. Only region
 * is required. The other eight fields stay null when absent. toJson writes the nine names in one
 * fixed order and hands each value to the matching adapter.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BroadcastBoostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BroadcastBoostRequest>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Reordering a name without renumbering those branches would
     * send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productType",
        "productId",
        "targetLocationName",
        "region",
        "zone",
        "woreda",
        "kebele",
        "title",
        "body",
    )

    /**
     * This one adapter is shared by all eight optional String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productType",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "region",
    )

    override fun toString(): String = "GeneratedJsonAdapter(BroadcastBoostRequest)"

    override fun fromJson(reader: JsonReader): BroadcastBoostRequest {
        // Every local starts as null, so after the loop a null region shows that the key never
        // appeared.
        var productType: String? = null
        var productId: String? = null
        var targetLocationName: String? = null
        var region: String? = null
        var zone: String? = null
        var woreda: String? = null
        var kebele: String? = null
        var title: String? = null
        var body: String? = null

        reader.beginObject()
        // Later keys overwrite earlier ones, so {"region":"A","region":"B"} yields region B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productType = nullableStringAdapter.fromJson(reader)
                1 -> productId = nullableStringAdapter.fromJson(reader)
                2 -> targetLocationName = nullableStringAdapter.fromJson(reader)
                // A region key present with a null value fails here with unexpectedNull. This is a
                // different error from the missingProperty thrown at construction when the key is
                // absent.
                3 -> region = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("region", "region", reader)
                4 -> zone = nullableStringAdapter.fromJson(reader)
                5 -> woreda = nullableStringAdapter.fromJson(reader)
                6 -> kebele = nullableStringAdapter.fromJson(reader)
                7 -> title = nullableStringAdapter.fromJson(reader)
                8 -> body = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A -1 means the name is not in options. Skipping both the name and its value
                    // keeps the reader positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BroadcastBoostRequest(
            productType = productType,
            productId = productId,
            targetLocationName = targetLocationName,
            region = region ?: throw Util.missingProperty("region", "region", reader),
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            title = title,
            body = body,
        )
    }

    override fun toJson(writer: JsonWriter, value: BroadcastBoostRequest?) {
        // A null top-level value is rejected here. Callers that need to write null must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productType")
        nullableStringAdapter.toJson(writer, value.productType)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("targetLocationName")
        nullableStringAdapter.toJson(writer, value.targetLocationName)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        writer.name("woreda")
        nullableStringAdapter.toJson(writer, value.woreda)
        writer.name("kebele")
        nullableStringAdapter.toJson(writer, value.kebele)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
