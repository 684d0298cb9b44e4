/*
 * Converts an OrderResponse to and from a JSON object with Moshi. Reading matches each key against
 * a fixed name table by index, decodes the value with a per-type delegate adapter into a local
 * variable, and builds the OrderResponse only after the whole object has been read, so keys may
 * come in any order. Writing emits the same nineteen names in one fixed order. The delegate
 * adapters are resolved once from the Moshi instance at construction, and each call keeps its
 * working values in locals, so one adapter instance serves any number of reads and writes.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the four delegate adapters below and is not kept
 * afterwards.
 */
internal class OrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderResponse>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson rely on
     * that position. Inserting or reordering a name without renumbering the branches would store
     * values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "buyerId",
            "buyerName",
            "supplierId",
            "supplierName",
            "productId",
            "productName",
            "quantity",
            "unitPrice",
            "totalPrice",
            "agreedPrice",
            "deliveryDetails",
            "status",
            "paymentStatus",
            "telebirrHoldId",
            "agreementId",
            "createdAt",
            "updatedAt",
            "deliveredAt"
        )

    /**
     * One adapter serves every required string property. It can yield null for a JSON null, so
     * each caller turns null into an unexpectedNull error itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by the single Int property; a null result is rejected by its caller.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * Shared by the three Double price properties, each of which rejects a null result.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "unitPrice")

    /**
     * Same String type as stringAdapter. The only difference is that callers store a null result
     * as-is instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "telebirrHoldId")

    /**
     * Capacity 35 is exactly the length of the output: "GeneratedJsonAdapter(" is 21 characters,
     * "OrderResponse" is 13 and ")" is 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderResponse").append(')')
    }

    /**
     * Null handling has two stages. A key that is present with a JSON null fails at once with
     * unexpectedNull, for example {"id": null}. A required key that never appears fails with
     * missingProperty after the object ends. If a key appears twice, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): OrderResponse {
        var id: String? = null
        var buyerId: String? = null
        var buyerName: String? = null
        var supplierId: String? = null
        var supplierName: String? = null
        var productId: String? = null
        var productName: String? = null
        var quantity: Int? = null
        var unitPrice: Double? = null
        var totalPrice: Double? = null
        var agreedPrice: Double? = null
        var deliveryDetails: String? = null
        var status: String? = null
        var paymentStatus: String? = null
        var telebirrHoldId: String? = null
        var agreementId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deliveredAt: String? = null
        // Throws if the next token is not the start of an object, such as an array or a bare
        // string.
        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes 0 to 18 follow the order of options. The value -1 means the name is not
            // in that table.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    buyerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerId", "buyerId", reader)
                }
                2 -> {
                    buyerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerName", "buyerName", reader)
                }
                3 -> {
                    supplierId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplierId", "supplierId", reader)
                }
                4 -> {
                    supplierName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplierName", "supplierName", reader)
                }
                5 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                }
                6 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "productName", reader)
                }
                7 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                8 -> {
                    unitPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPrice", "unitPrice", reader)
                }
                9 -> {
                    totalPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                }
                10 -> {
                    agreedPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreedPrice", "agreedPrice", reader)
                }
                11 -> {
                    deliveryDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDetails", "deliveryDetails", reader)
                }
                12 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                13 -> {
                    paymentStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
                }
                14 -> {
                    // An absent telebirrHoldId and an explicit null both leave it null.
                    telebirrHoldId = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    agreementId = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                17 -> {
                    // updatedAt is optional even though createdAt, decoded just above, is
                    // required.
                    updatedAt = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    deliveredAt = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // A failed selectName leaves the name unread. Both the name and its value must
                    // be skipped to keep the reader aligned, so unknown keys are ignored instead
                    // of causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required-property check. This leaves the reader past the
        // object even though a later throw can still discard the result.
        reader.endObject()
        // Missing properties are checked in argument order, so only the first absent required one
        // is reported. An object missing both id and status fails with id.
        return OrderResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            buyerId = buyerId ?: throw Util.missingProperty("buyerId", "buyerId", reader),
            buyerName = buyerName ?: throw Util.missingProperty("buyerName", "buyerName", reader),
            supplierId = supplierId ?: throw Util.missingProperty("supplierId", "supplierId", reader),
            supplierName = supplierName ?: throw Util.missingProperty("supplierName", "supplierName", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
            agreedPrice = agreedPrice ?: throw Util.missingProperty("agreedPrice", "agreedPrice", reader),
            deliveryDetails = deliveryDetails ?: throw Util.missingProperty("deliveryDetails", "deliveryDetails", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus", "paymentStatus", reader),
            telebirrHoldId = telebirrHoldId,
            agreementId = agreementId,
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt = updatedAt,
            deliveredAt = deliveredAt,
        )
    }

    /**
     * A null value is rejected here instead of being written as JSON null; callers that need null
     * support go through the nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including the four optional ones. For a null optional value,
        // the delegate asks the writer for a null, and Moshi's JsonWriter drops the name and the
        // value unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("buyerId")
        stringAdapter.toJson(writer, value_.buyerId)
        writer.name("buyerName")
        stringAdapter.toJson(writer, value_.buyerName)
        writer.name("supplierId")
        stringAdapter.toJson(writer, value_.supplierId)
        writer.name("supplierName")
        stringAdapter.toJson(writer, value_.supplierName)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("unitPrice")
        doubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("totalPrice")
        doubleAdapter.toJson(writer, value_.totalPrice)
        writer.name("agreedPrice")
        doubleAdapter.toJson(writer, value_.agreedPrice)
        writer.name("deliveryDetails")
        stringAdapter.toJson(writer, value_.deliveryDetails)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("paymentStatus")
        stringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("telebirrHoldId")
        nullableStringAdapter.toJson(writer, value_.telebirrHoldId)
        writer.name("agreementId")
        nullableStringAdapter.toJson(writer, value_.agreementId)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deliveredAt")
        nullableStringAdapter.toJson(writer, value_.deliveredAt)
        // The names written here must stay the same as in options, or a written object could not
        // be read back by fromJson.
        writer.endObject()
    }
}
