/*
 * Converts CreateOrderRequest to and from a JSON object with snake_case keys, using Moshi.
 * fromJson matches each key against options by position and reads its value with the adapter for
 * its type. It also records in a bit mask which of the two defaulted properties, id and unit, were
 * seen. It then builds the object with the ordinary constructor, or, when a default is still
 * needed, with a defaults constructor that is found by reflection and cached in constructorRef.
 * toJson writes all eight keys in the same order as options.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this exact order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "buyer_id",
        "supplier_id", "product_id", "quantity", "unit", "agreed_price", "delivery_details")

    /**
     * Used only for id, the one property allowed to hold null; the last argument is the property
     * name Moshi reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by every non-null String property; a JSON null read through it comes back as null,
     * and fromJson turns that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "buyerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "quantity")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "agreedPrice")

    /**
     * Holds the defaults constructor after its first lookup so later reads skip reflection;
     * threads racing on the first call may each look it up, and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<CreateOrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrderRequest)"

    override fun fromJson(reader: JsonReader): CreateOrderRequest {
        var id: String? = null
        var buyerId: String? = null
        var supplierId: String? = null
        var productId: String? = null
        var quantity: Int? = null
        var unit: String? = null
        var agreedPrice: Double? = null
        var deliveryDetails: String? = null
        // Starts with every bit set; reading id clears bit 0 and reading unit clears bit 5, which
        // are the parameter positions of the two defaulted properties. A bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the null is passed on instead
                    // of the default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001.inv()
                }
                1 -> {
                    // A key sent with null fails here with unexpectedNull, while an absent key
                    // fails after the loop with missingProperty; a repeated key overwrites the
                    // earlier value.
                    buyerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerId",
                            "buyer_id", reader)
                }
                2 -> {
                    supplierId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplierId",
                            "supplier_id", reader)
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                            "product_id", reader)
                }
                4 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                            "quantity", reader)
                }
                5 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                            "unit", reader)
                    mask = mask and 0x00020.inv()
                }
                6 -> {
                    agreedPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreedPrice",
                            "agreed_price", reader)
                }
                7 -> {
                    deliveryDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDetails",
                            "delivery_details", reader)
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFDE is -1 with bits 0 and 5 cleared, so this branch runs only when both id and
        // unit were read. For example, JSON with id but without unit gives a mask of 0xFFFFFFFE,
        // and the reflective branch supplies unit's default.
        if (mask == 0xFFFFFFDE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CreateOrderRequest(
                id = id,
                buyerId = buyerId ?: throw Util.missingProperty("buyerId", "buyer_id", reader),
                supplierId = supplierId ?: throw Util.missingProperty("supplierId", "supplier_id",
                        reader),
                productId = productId ?: throw Util.missingProperty("productId", "product_id",
                        reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                unit = unit!!,
                agreedPrice = agreedPrice ?: throw Util.missingProperty("agreedPrice", "agreed_price", reader),
                deliveryDetails = deliveryDetails ?: throw Util.missingProperty("deliveryDetails",
                        "delivery_details", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    CreateOrderRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are the eight properties in declaration order, then the mask, then a null
            // marker. unit may be null here because its mask bit is still set, which makes the
            // constructor use the default instead; the required properties are still checked
            // before the call.
            return localConstructor.newInstance(
                id,
                buyerId ?: throw Util.missingProperty("buyerId", "buyer_id", reader),
                supplierId ?: throw Util.missingProperty("supplierId", "supplier_id", reader),
                productId ?: throw Util.missingProperty("productId", "product_id", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                unit,
                agreedPrice ?: throw Util.missingProperty("agreedPrice", "agreed_price", reader),
                deliveryDetails ?: throw Util.missingProperty("deliveryDetails", "delivery_details", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key in options order; a null id goes through
     * nullableStringAdapter, and whether it appears as null in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CreateOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("buyer_id")
        stringAdapter.toJson(writer, value_.buyerId)

        writer.name("supplier_id")
        stringAdapter.toJson(writer, value_.supplierId)

        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)

        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)

        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)

        writer.name("agreed_price")
        doubleAdapter.toJson(writer, value_.agreedPrice)

        writer.name("delivery_details")
        stringAdapter.toJson(writer, value_.deliveryDetails)

        writer.endObject()
    }
}
