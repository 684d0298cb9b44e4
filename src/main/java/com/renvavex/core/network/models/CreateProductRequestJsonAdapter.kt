/*
 * Converts CreateProductRequest objects to and from JSON objects whose snake_case keys map to its
 * fifteen properties, using Moshi adapters for String, Double, Int and nullable String values.
 * fromJson accepts keys in any order, matches each one to an index through the options table, and
 * records in a bit mask which defaulted properties actually appeared. When all seven defaulted
 * properties are present, it calls the ordinary constructor. Otherwise it looks up and caches the
 * constructor that takes the mask, and that constructor fills in defaults for the bits still set.
 * toJson writes every property back in the same key order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateProductRequest>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson and the bit numbers in the mask both depend on this order; inserting a key would
     * shift every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "supplier_id",
        "name",
        "category",
        "price",
        "quantity",
        "region",
        "zone",
        "woreda",
        "kebele",
        "delivery_method",
        "payment_terms",
        "unit",
        "video_url",
        "status",
        "id"
    )

    /**
     * One adapter per value type is shared by every property of that type; the name argument is
     * just the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "supplierId")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    /**
     * Used for zone, woreda, kebele, videoUrl and id, the properties that accept an explicit JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "zone")

    @Volatile
    private var constructorRef: Constructor<CreateProductRequest>? = null

    /**
     * The capacity 42 is exactly the length of the label, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(CreateProductRequest)") }

    /**
     * An explicit JSON null for a non-null property throws unexpectedNull as soon as it is read,
     * whereas a required key that never appears throws missingProperty only after the whole object
     * is consumed.
     */
    override fun fromJson(reader: JsonReader): CreateProductRequest {
        reader.beginObject()

        // Every local starts as null so that absence can be detected after the loop; a key seen
        // twice simply overwrites the earlier value.
        var supplierId: String? = null
        var name: String? = null
        var category: String? = null
        var price: Double? = null
        var quantity: Int? = null
        var region: String? = null

        var zone: String? = null
        var woreda: String? = null
        var kebele: String? = null

        var deliveryMethod: String? = null
        var paymentTerms: String? = null
        var unit: String? = null
        var videoUrl: String? = null
        var status: String? = null
        var id: String? = null

        // A set bit marks a defaulted parameter that was absent from the JSON
        var mask = -1

        // The mask starts as -1, with all 32 bits set, and only the defaulted branches clear their
        // bit; bits for the required properties stay set, and the defaults constructor ignores
        // them because those parameters have no default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so extra fields in the
                    // JSON are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null here throws at once, naming both the Kotlin property and its JSON
                    // key.
                    supplierId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supplierId", "supplier_id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    category = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                }

                3 -> {
                    price = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                }

                4 -> {
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }

                5 -> {
                    region = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("region", "region", reader)
                }

                6 -> {
                    // A JSON null is accepted and still clears bit 6, so an explicit null replaces
                    // the default instead of falling back to it.
                    zone = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    woreda = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    kebele = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    deliveryMethod = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryMethod", "delivery_method", reader)
                }

                10 -> {
                    paymentTerms = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentTerms", "payment_terms", reader)
                }

                11 -> {
                    unit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unit", "unit", reader)
                    // unit rejects null like the required strings, yet its bit is still cleared,
                    // so a value that is present replaces the constructor default.
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }

                13 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and (1 shl 13).inv()
                }

                14 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
            }
        }

        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for any enclosing read.
        reader.endObject()

        // Bits 6, 7, 8, 11, 12, 13 and 14 stand for zone, woreda, kebele, unit, videoUrl, status and
        // id. Clearing all seven from -1 removes 64+128+256+2048+4096+8192+16384 = 31168, giving
        // -31169. At that value every default is overridden, so the plain constructor is used.
        if (mask == -31169) {
            // Reaching here means unit and status were both read and passed their null checks, so
            // the casts only narrow their static type.
            return CreateProductRequest(
                supplierId = supplierId ?: throw Util.missingProperty("supplierId", "supplier_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader),
                zone = zone,
                woreda = woreda,
                kebele = kebele,
                deliveryMethod = deliveryMethod ?: throw Util.missingProperty("deliveryMethod", "delivery_method", reader),
                paymentTerms = paymentTerms ?: throw Util.missingProperty("paymentTerms", "payment_terms", reader),
                unit = unit as String,
                videoUrl = videoUrl,
                status = status as String,
                id = id
            )
        }

        // Reached when at least one defaulted key was absent. For example, JSON lacking only
        // video_url leaves bit 12 set, giving -31169 + 4096 = -27073. The parameter types listed
        // must match the defaults constructor exactly, with the Int mask and the marker last, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructorRef = constructorRef ?: CreateProductRequest::class.java.getDeclaredConstructor(
            String::class.java, // supplierId
            String::class.java, // name
            String::class.java, // category
            java.lang.Double.TYPE, // price
            Integer.TYPE, // quantity
            String::class.java, // region
            String::class.java, // zone
            String::class.java, // woreda
            String::class.java, // kebele
            String::class.java, // deliveryMethod
            String::class.java, // paymentTerms
            String::class.java, // unit
            String::class.java, // videoUrl
            String::class.java, // status
            String::class.java, // id
            Integer.TYPE, // mask

            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Absent defaulted properties are passed as null, and the constructor substitutes its
        // default for each parameter whose mask bit is still set. Required properties are checked
        // again here, so a missing supplier_id fails before any instance is built.
        return localConstructorRef.newInstance(
            supplierId ?: throw Util.missingProperty("supplierId", "supplier_id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            category ?: throw Util.missingProperty("category", "category", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            region ?: throw Util.missingProperty("region", "region", reader),
            zone,
            woreda,
            kebele,
            deliveryMethod ?: throw Util.missingProperty("deliveryMethod", "delivery_method", reader),
            paymentTerms ?: throw Util.missingProperty("paymentTerms", "payment_terms", reader),
            unit,
            videoUrl,
            status,
            id,
            mask,
            null // Required: DefaultConstructorMarker cookie at the end
        )
    }

    /**
     * A null value is refused rather than written as JSON null; callers that need nulls wrap the
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: CreateProductRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table, each through the same adapter
        // that reads it.
        writer.beginObject()

        writer.name("supplier_id")
        stringAdapter.toJson(writer, value_.supplierId)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("category")
        stringAdapter.toJson(writer, value_.category)

        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)

        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)

        writer.name("region")
        stringAdapter.toJson(writer, value_.region)

        // When zone, woreda, kebele, videoUrl or id is null, whether its key appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value_.zone)

        writer.name("woreda")
        nullableStringAdapter.toJson(writer, value_.woreda)

        writer.name("kebele")
        nullableStringAdapter.toJson(writer, value_.kebele)

        writer.name("delivery_method")
        stringAdapter.toJson(writer, value_.deliveryMethod)

        writer.name("payment_terms")
        stringAdapter.toJson(writer, value_.paymentTerms)

        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)

        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value_.videoUrl)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

}
