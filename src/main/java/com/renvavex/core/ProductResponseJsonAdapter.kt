/*
 * Turns JSON objects into ProductResponse values and back, using Moshi's streaming reader and
 * writer. fromJson walks the object once and sends each known key, matched through the shared
 * options table, to a delegate adapter for its type. It records in an int bitmask which of the 25
 * properties were seen. When every bit has been cleared it calls the primary constructor.
 * Otherwise it calls, by reflection, a constructor that also takes the mask, which it looks up
 * once and caches in constructorRef. toJson writes the properties in the same fixed order with the
 * same delegates.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used while the delegate adapter fields are being set up; it is not
 * stored, so all later reading and writing goes through those fields.
 */
class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {
    /**
     * Key order is a contract: selectName returns the position of the matched key here, and that
     * index picks both the when branch and the mask bit in fromJson, so inserting or reordering a
     * key shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "supplierId",
        "supplierName", "name", "category", "description", "price", "quantity", "unit", "region",
        "zone", "woreda", "kebele", "deliveryMethod", "paymentTerms", "qualityGrade", "images",
        "videoUrl", "isPromoted", "promotionExpiresAt", "status", "createdAt", "updatedAt",
        "classification", "showProfileDetails")

    /**
     * Shared by every non-null String property, not just id; a JSON null read through it comes
     * back as a Kotlin null, which fromJson then turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Used for the nullable String properties, such as description, zone and videoUrl, where a
     * JSON null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * A null read for price through this adapter is rejected in fromJson rather than stored.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "price")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "quantity")

    /**
     * Built as a parameterized List<String> type so each element is read as a string; the list
     * itself may be null, as images is nullable.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "images")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPromoted")

    @Volatile
    private var constructorRef: Constructor<ProductResponse>? = null

    /**
     * The 37 is only the builder's starting capacity; the result reads
     * GeneratedJsonAdapter(ProductResponse).
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ProductResponse").append(')')
        }

    /**
     * Locals start as null, or 0.0, 0 and false for the primitive properties, and are overwritten
     * only when their key appears. When a key is missing, its placeholder is still passed to the
     * defaults constructor, which ignores it because that property's bit stays set.
     */
    override fun fromJson(reader: JsonReader): ProductResponse {
        var id: String? = null
        var supplierId: String? = null
        var supplierName: String? = null
        var name: String? = null
        var category: String? = null
        var description: String? = null
        var price: Double? = 0.0
        var quantity: Int? = 0
        var unit: String? = null
        var region: String? = null
        var zone: String? = null
        var woreda: String? = null
        var kebele: String? = null
        var deliveryMethod: String? = null
        var paymentTerms: String? = null
        var qualityGrade: String? = null
        var images: List<String>? = null
        var videoUrl: String? = null
        var isPromoted: Boolean? = false
        var promotionExpiresAt: String? = null
        var status: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var classification: String? = null
        var showProfileDetails: Boolean? = false
        // One bit per property; a cleared bit means the property was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An index from 0 to 24 is the key's position in options; -1 means the key is not in
            // the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A non-null property given JSON null fails here with Moshi's unexpected-null
                    // error naming the property and the reader's path, so its bit is never
                    // cleared.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // If a key appears twice, the later value simply overwrites the earlier one,
                    // and clearing an already cleared bit changes nothing.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    supplierId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("supplierId", "supplierId", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    supplierName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("supplierName", "supplierName", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    category = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    // A JSON null is kept as null, yet the bit is still cleared, so an explicit
                    // null counts as present and the declared default is not used.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                        "unit", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    zone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    woreda = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    kebele = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    deliveryMethod = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deliveryMethod", "deliveryMethod", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    paymentTerms = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("paymentTerms", "paymentTerms", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    qualityGrade = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    images = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    isPromoted = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPromoted", "isPromoted", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    promotionExpiresAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    classification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    showProfileDetails = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("showProfileDetails", "showProfileDetails", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }

                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 24 of -1 leaves only bits 25 to 31 set, which is 0xFE000000. If
        // quantity were absent, bit 7 would stay set and mask0 would be 0xFE000080, so this test
        // fails and the defaults path runs.
        if (mask0 == 0xfe000000.toInt()) {
            // Every property was present, so the primary constructor can be called directly.
            return ProductResponse(
                id = id as String,
                supplierId = supplierId as String,
                supplierName = supplierName as String,
                name = name as String,
                category = category as String,
                description = description,
                price = price as Double,
                quantity = quantity as Int,
                unit = unit as String,
                region = region as String,
                zone = zone,
                woreda = woreda,
                kebele = kebele,
                deliveryMethod = deliveryMethod as String,
                paymentTerms = paymentTerms as String,
                qualityGrade = qualityGrade,
                images = images,
                videoUrl = videoUrl,
                isPromoted = isPromoted as Boolean,
                promotionExpiresAt = promotionExpiresAt,
                status = status as String,
                createdAt = createdAt,
                updatedAt = updatedAt,
                classification = classification,
                showProfileDetails = showProfileDetails as Boolean
            )
        }
        // Some properties are missing: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ProductResponse> = this.constructorRef
            ?: ProductResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the property order, then the mask, then null for the marker
        // parameter. The constructor applies the declared default of each property whose bit is
        // still set and uses the passed value for the rest. The lookup above must list the same
        // parameter types in the same order, with primitive classes for price, quantity and the
        // two Booleans, or getDeclaredConstructor will not find it.
        return localConstructor.newInstance(
            id,
            supplierId,
            supplierName,
            name,
            category,
            description,
            price,
            quantity,
            unit,
            region,
            zone,
            woreda,
            kebele,
            deliveryMethod,
            paymentTerms,
            qualityGrade,
            images,
            videoUrl,
            isPromoted,
            promotionExpiresAt,
            status,
            createdAt,
            updatedAt,
            classification,
            showProfileDetails,
            mask0,
            null
        )
    }

    /**
     * Writes the properties in the same order as options, each through the delegate for its type;
     * nullable properties are passed on as they are, so how a null appears depends on the writer's
     * settings.
     */
    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        if (value_ == null) {
            // This adapter does not accept a null value; callers that need null output must use
            // the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key strings written here must equal those in options, or the output would no longer
        // be read back into the same properties.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("supplierId")
        stringAdapter.toJson(writer, value_.supplierId)
        writer.name("supplierName")
        stringAdapter.toJson(writer, value_.supplierName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value_.zone)
        writer.name("woreda")
        nullableStringAdapter.toJson(writer, value_.woreda)
        writer.name("kebele")
        nullableStringAdapter.toJson(writer, value_.kebele)
        writer.name("deliveryMethod")
        stringAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("paymentTerms")
        stringAdapter.toJson(writer, value_.paymentTerms)
        writer.name("qualityGrade")
        nullableStringAdapter.toJson(writer, value_.qualityGrade)
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("isPromoted")
        booleanAdapter.toJson(writer, value_.isPromoted)
        writer.name("promotionExpiresAt")
        nullableStringAdapter.toJson(writer, value_.promotionExpiresAt)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value_.classification)
        writer.name("showProfileDetails")
        booleanAdapter.toJson(writer, value_.showProfileDetails)
        writer.endObject()
    }
}
