/*
 * Converts ProductSearchRequest to and from JSON objects by hand, using Moshi's JsonReader and
 * JsonWriter. fromJson reads each known key into a local variable and records which of the nine
 * optional keys were present in a bit mask. If every optional key was present it calls the plain
 * constructor; otherwise it calls a reflected defaults constructor so the missing fields take
 * their declared defaults. toJson writes all ten keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ObjectLiteralToLambda", "LocalVariableName", "PropertyName")
public class ProductSearchRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductSearchRequest>() {
    /**
     * The order of these names fixes the index that selectName returns, so each name must stay at
     * the same position as its branch in fromJson; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query",
            "category", "region", "zone", "woreda", "kebele", "minPrice", "maxPrice", "isService",
            "purpose")

    /**
     * Non-null adapter, used only for query. A JSON null there fails in fromJson instead of being
     * stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "query")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "category")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "minPrice")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isService")

    /**
     * Cached by fromJson on first use so the reflective lookup runs once. Two threads may both
     * look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<ProductSearchRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProductSearchRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductSearchRequest {
        var query: String? = null
        var category: String? = null
        var region: String? = null
        var zone: String? = null
        var woreda: String? = null
        var kebele: String? = null
        var minPrice: Double? = null
        var maxPrice: Double? = null
        var isService: Boolean? = null
        var purpose: String? = null
        // All bits start set. Bits 1 to 9 stand for category through purpose and are cleared as
        // each key is read. Bit 0, for query, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for query throws here, while a missing query key throws
                // missingProperty after the loop.
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                        "query", reader)
                1 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1. An explicit JSON null still clears it, so null is passed on
                    // rather than the default. The later branches clear bits 2 to 9 the same way.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    zone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    woreda = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    kebele = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    minPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    maxPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isService = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    purpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Holds only when bits 1 to 9 are all clear, meaning all nine optional keys were read.
        // With just query and category, mask0 is 0xfffffffd, so the else branch runs.
        if (mask0 == 0xfffffc01.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ProductSearchRequest(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                category = category,
                region = region,
                zone = zone,
                woreda = woreda,
                kebele = kebele,
                minPrice = minPrice,
                maxPrice = maxPrice,
                isService = isService,
                purpose = purpose
            )
        } else {
            // The signature is the ten field types plus an Int mask and
            // DEFAULT_CONSTRUCTOR_MARKER, which matches the synthetic constructor that Kotlin
            // emits for parameters with defaults.
            val localConstructor: Constructor<ProductSearchRequest> = this.constructorRef ?:
                    ProductSearchRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Each set bit in mask0 tells the constructor to ignore the passed value and use that
            // parameter's default. The final null fills the marker slot.
            return localConstructor.newInstance(
                query ?: throw Util.missingProperty("query", "query", reader),
                category,
                region,
                zone,
                woreda,
                kebele,
                minPrice,
                maxPrice,
                isService,
                purpose,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductSearchRequest?) {
        if (value_ == null) {
            // Null input is rejected rather than written, so callers that need to allow null must
            // wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        // Every key is written even when its value is null, so the output key order is fixed
        // whatever the input held.
        stringAdapter.toJson(writer, value_.query)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value_.zone)
        writer.name("woreda")
        nullableStringAdapter.toJson(writer, value_.woreda)
        writer.name("kebele")
        nullableStringAdapter.toJson(writer, value_.kebele)
        writer.name("minPrice")
        nullableDoubleAdapter.toJson(writer, value_.minPrice)
        writer.name("maxPrice")
        nullableDoubleAdapter.toJson(writer, value_.maxPrice)
        writer.name("isService")
        nullableBooleanAdapter.toJson(writer, value_.isService)
        writer.name("purpose")
        nullableStringAdapter.toJson(writer, value_.purpose)
        writer.endObject()
    }
}
