/*
 * Converts between JSON objects and AgreementResponse values with Moshi, matching each key against
 * a fixed name table when reading and writing every property under the same names. fromJson
 * collects each recognised key into a local, rejects JSON null for non-nullable properties, and
 * after the object closes throws for any required key that never appeared. Two bit masks record
 * which of the six properties with Kotlin default values were present. When all six were seen the
 * constructor is called directly; otherwise a cached reflective handle to Kotlin's defaults
 * constructor lets absent ones take their declared defaults.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Resolves its delegate adapters from the given Moshi once, at construction. Apart from the cached
 * constructor it keeps no state between reads, so one instance can serve repeated calls.
 */
class AgreementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementResponse>() {
    /**
     * Key order here fixes the index selectName returns. Each index is handled by a branch in
     * fromJson and follows the AgreementResponse constructor parameter order, so inserting or
     * reordering a name means renumbering those branches, the mask bits and the reflective
     * parameter list together. Matching against this prepared table lets the reader recognise keys
     * without building a String for each one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "buyerId", "buyerName", "supplierId",
            "supplierName", "productDetails", "quantity", "unit", "currency", "amount", "terms",
            "type", "agreementDocumentUrl", "bankLoanRequested", "loanAmountRequested",
            "deliveryDetails", "status", "signedByBuyer", "signedBySupplier",
            "signedByBuyerAt", "signedBySupplierAt", "telebirrHoldId", "holdAmount", "serviceFee",
            "totalAmount", "createdAt", "updatedAt", "paymentStatus", "deliveryStatus",
            "sharedWithBanks", "escrowAmount", "escrowHoldId", "escrowStatus", "qualityRating",
            "deliveryRating", "supplierRating", "buyerComments", "completedAt", "taxpayerId",
            "taxAmount", "isTaxReported")

    /**
     * Shared by every non-null String property. It hands back null for a JSON null, which fromJson
     * turns into an error naming the property. The last argument names the property only for
     * Moshi's messages about this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Looked up with the primitive int type and used only for quantity.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "quantity")

    /**
     * Same String lookup as stringAdapter, but its null result is stored as is, so every optional
     * text property shares this instance.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "amount")

    /**
     * Uses the boxed Boolean class so null can be read and written. booleanAdapter below is looked
     * up with the primitive type and serves only the two signature flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bankLoanRequested")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "loanAmountRequested")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "signedByBuyer")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime so Moshi can resolve an
     * element-aware collection adapter. Only sharedWithBanks uses it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "sharedWithBanks")

    /**
     * Boxed Int for the three rating properties, each of which may be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "qualityRating")

    @Volatile
    private var constructorRef: Constructor<AgreementResponse>? = null

    /**
     * The label text has 21 + 17 + 1 = 39 characters, so the builder is sized to hold it without
     * growing.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AgreementResponse").append(')') }

    /**
     * Reads one JSON object into an AgreementResponse in a single pass, and the reader must be
     * positioned at the start of an object. Keys may arrive in any order. A repeated key
     * overwrites the earlier value, and for a masked property it clears the same bit again, which
     * changes nothing.
     */
    override fun fromJson(reader: JsonReader): AgreementResponse {
        var id: String? = null
        var buyerId: String? = null
        var buyerName: String? = null
        var supplierId: String? = null
        var supplierName: String? = null
        var productDetails: String? = null
        // Starts at 0 rather than null because the reflective path passes it into a primitive int
        // slot. When quantity is absent its mask bit stays set and the constructor replaces this 0
        // with the declared default.
        var quantity: Int? = 0
        // Bit n of mask0 stands for constructor parameter n (0 to 31), and a set bit means that
        // parameter was absent and should take its default. Starting from -1 marks every parameter
        // absent. Only the branches for quantity, unit and currency ever clear a bit.
        var mask0 = -1
        var unit: String? = null
        var currency: String? = null
        var amount: Double? = null
        var terms: String? = null
        var type: String? = null
        var agreementDocumentUrl: String? = null
        var bankLoanRequested: Boolean? = null
        var loanAmountRequested: Double? = null
        var deliveryDetails: String? = null
        var status: String? = null
        var signedByBuyer: Boolean? = null
        var signedBySupplier: Boolean? = null
        var signedByBuyerAt: String? = null
        var signedBySupplierAt: String? = null
        var telebirrHoldId: String? = null
        var holdAmount: Double? = null
        var serviceFee: Double? = null
        var totalAmount: Double? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var paymentStatus: String? = null
        var deliveryStatus: String? = null
        var sharedWithBanks: List<String>? = null
        var escrowAmount: Double? = null
        var escrowHoldId: String? = null
        var escrowStatus: String? = null
        var qualityRating: Int? = null
        var deliveryRating: Int? = null
        var supplierRating: Int? = null
        var buyerComments: String? = null
        var completedAt: String? = null
        var taxpayerId: String? = null
        var taxAmount: Double? = null
        var isTaxReported: Boolean? = null
        // Covers parameters 32 to 40 as bits 0 to 8, because one Int holds only 32 flags. Only
        // taxpayerId (parameter 38, bit 6), taxAmount (39, bit 7) and isTaxReported (40, bit 8)
        // clear bits here.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for a key not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, whatever its shape, so
                    // extra fields in the payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null fails right here. A key missing altogether is
                    // detected only after the object closes.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    buyerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("buyerId",
                            "buyerId", reader)
                }
                2 -> {
                    buyerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("buyerName",
                            "buyerName", reader)
                }
                3 -> {
                    supplierId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("supplierId",
                            "supplierId", reader)
                }
                4 -> {
                    supplierName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "supplierName", "supplierName", reader)
                }
                5 -> {
                    productDetails = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "productDetails", "productDetails", reader)
                }
                6 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity",
                            "quantity", reader)
                    // Clears bit 6, the position of quantity among the constructor parameters: -1
                    // becomes 0xffffffbf. The bit is cleared only after a non-null value is
                    // stored, which the direct constructor call relies on for quantity!!.
                    mask0 = mask0 and 0xffffffbfu.toInt()
                }
                7 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("unit", "unit",
                            reader)
                    // Clears bit 7 for unit, again only after a non-null read, so the cast of unit
                    // in the direct call cannot meet null.
                    mask0 = mask0 and 0xffffff7fu.toInt()
                }
                8 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. An explicit null
                    // currency therefore reaches the constructor as null; only an absent key gets
                    // the default.
                    mask0 = mask0 and 0xfffffeffu.toInt()
                }
                9 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("amount",
                            "amount", reader)
                }
                10 -> {
                    terms = stringAdapter.fromJson(reader) ?: throw unexpectedNull("terms", "terms",
                            reader)
                }
                11 -> {
                    // Optional properties without a mask bit read as null both when the key is
                    // absent and when its value is JSON null, and the two cases cannot be told
                    // apart afterwards.
                    type = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    agreementDocumentUrl = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    bankLoanRequested = nullableBooleanAdapter.fromJson(reader)
                }
                14 -> {
                    loanAmountRequested = nullableDoubleAdapter.fromJson(reader)
                }
                15 -> {
                    deliveryDetails = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "deliveryDetails", "deliveryDetails", reader)
                }
                16 -> {
                    status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                            "status", reader)
                }
                17 -> {
                    signedByBuyer = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "signedByBuyer", "signedByBuyer", reader)
                }
                18 -> {
                    signedBySupplier = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "signedBySupplier", "signedBySupplier", reader)
                }
                19 -> {
                    signedByBuyerAt = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    signedBySupplierAt = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    telebirrHoldId = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    holdAmount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("holdAmount",
                            "holdAmount", reader)
                }
                23 -> {
                    serviceFee = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("serviceFee",
                            "serviceFee", reader)
                }
                24 -> {
                    totalAmount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "totalAmount", "totalAmount", reader)
                }
                25 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
                            "createdAt", reader)
                }
                26 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    paymentStatus = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    deliveryStatus = nullableStringAdapter.fromJson(reader)
                }
                29 -> {
                    // An empty array is accepted and yields an empty list. Only null or an absent
                    // key fails.
                    sharedWithBanks = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "sharedWithBanks", "sharedWithBanks", reader)
                }
                30 -> {
                    escrowAmount = nullableDoubleAdapter.fromJson(reader)
                }
                31 -> {
                    escrowHoldId = nullableStringAdapter.fromJson(reader)
                }
                32 -> {
                    escrowStatus = nullableStringAdapter.fromJson(reader)
                }
                33 -> {
                    qualityRating = nullableIntAdapter.fromJson(reader)
                }
                34 -> {
                    deliveryRating = nullableIntAdapter.fromJson(reader)
                }
                35 -> {
                    supplierRating = nullableIntAdapter.fromJson(reader)
                }
                36 -> {
                    buyerComments = nullableStringAdapter.fromJson(reader)
                }
                37 -> {
                    completedAt = nullableStringAdapter.fromJson(reader)
                }
                38 -> {
                    taxpayerId = nullableStringAdapter.fromJson(reader)
                    // Parameter 38 maps to bit 38 - 32 = 6 of the second mask. As with currency,
                    // an explicit null still counts as present.
                    mask1 = mask1 and 0xffffffbfu.toInt()
                }
                39 -> {
                    taxAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7fu.toInt()
                }
                40 -> {
                    isTaxReported = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeffu.toInt()
                }
                else -> {}
            }
        }
        // Consumes the closing brace so the reader ends up after this object, ready for a caller
        // reading an enclosing array or object.
        reader.endObject()
        // 0xfffffe3f is -1 with bits 6, 7 and 8 cleared. Reading quantity, unit and currency takes
        // mask0 from 0xffffffbf to 0xffffff3f to 0xfffffe3f, and the three tax keys do the same to
        // mask1. If even one of the six is absent, say currency, mask0 stays at 0xffffff3f and the
        // reflective branch runs. Both branches throw missingProperty for any absent required key.
        if (mask0 == 0xfffffe3f.toInt() && mask1 == 0xfffffe3f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AgreementResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                buyerId = buyerId ?: throw missingProperty("buyerId", "buyerId", reader),
                buyerName = buyerName ?: throw missingProperty("buyerName", "buyerName", reader),
                supplierId = supplierId ?: throw missingProperty("supplierId", "supplierId",
                        reader),
                supplierName = supplierName ?: throw missingProperty("supplierName",
                        "supplierName", reader),
                productDetails = productDetails ?: throw missingProperty("productDetails",
                        "productDetails", reader),
                quantity = quantity!!,
                unit = unit as String,
                currency = currency,
                amount = amount ?: throw missingProperty("amount", "amount", reader),
                terms = terms ?: throw missingProperty("terms", "terms", reader),
                type = type,
                agreementDocumentUrl = agreementDocumentUrl,
                bankLoanRequested = bankLoanRequested,
                loanAmountRequested = loanAmountRequested,
                deliveryDetails = deliveryDetails ?: throw missingProperty("deliveryDetails",
                        "deliveryDetails", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                signedByBuyer = signedByBuyer ?: throw missingProperty("signedByBuyer",
                        "signedByBuyer", reader),
                signedBySupplier = signedBySupplier ?: throw missingProperty("signedBySupplier",
                        "signedBySupplier", reader),
                signedByBuyerAt = signedByBuyerAt,
                signedBySupplierAt = signedBySupplierAt,
                telebirrHoldId = telebirrHoldId,
                holdAmount = holdAmount ?: throw missingProperty("holdAmount", "holdAmount",
                        reader),
                serviceFee = serviceFee ?: throw missingProperty("serviceFee", "serviceFee",
                        reader),
                totalAmount = totalAmount ?: throw missingProperty("totalAmount", "totalAmount",
                        reader),
                createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
                updatedAt = updatedAt,
                paymentStatus = paymentStatus,
                deliveryStatus = deliveryStatus,
                sharedWithBanks = sharedWithBanks ?: throw missingProperty("sharedWithBanks",
                        "sharedWithBanks", reader),
                escrowAmount = escrowAmount,
                escrowHoldId = escrowHoldId,
                escrowStatus = escrowStatus,
                qualityRating = qualityRating,
                deliveryRating = deliveryRating,
                supplierRating = supplierRating,
                buyerComments = buyerComments,
                completedAt = completedAt,
                taxpayerId = taxpayerId,
                taxAmount = taxAmount,
                isTaxReported = isTaxReported
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: AgreementResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Double::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Double::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the handle so later reads with absent defaulted keys skip the lookup. The
                // parameter list above must match the AgreementResponse primary constructor
                // exactly, in property types and order, followed by two Int masks and the marker
                // class, or getDeclaredConstructor throws NoSuchMethodException.
                this.constructorRef = it
            }
            // Arguments follow constructor order, then mask0 and mask1, which tell the constructor
            // which defaulted slots to overwrite, then null for the marker parameter. Absent
            // defaulted values go in as placeholders (0 for quantity, null for the others) and are
            // replaced inside the constructor.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                buyerId ?: throw missingProperty("buyerId", "buyerId", reader),
                buyerName ?: throw missingProperty("buyerName", "buyerName", reader),
                supplierId ?: throw missingProperty("supplierId", "supplierId", reader),
                supplierName ?: throw missingProperty("supplierName", "supplierName",
                        reader),
                productDetails ?: throw missingProperty("productDetails", "productDetails",
                        reader),
                quantity,// this param has a default value
                unit,// this param has a default value
                currency,// this param has a default value
                amount ?: throw missingProperty("amount", "amount", reader),
                terms ?: throw missingProperty("terms", "terms", reader),
                type,
                agreementDocumentUrl,
                bankLoanRequested,
                loanAmountRequested,
                deliveryDetails ?: throw missingProperty("deliveryDetails", "deliveryDetails",
                        reader),
                status ?: throw missingProperty("status", "status", reader),
                signedByBuyer ?: throw missingProperty("signedByBuyer", "signedByBuyer",
                        reader),
                signedBySupplier ?: throw missingProperty("signedBySupplier",
                        "signedBySupplier", reader),
                signedByBuyerAt,
                signedBySupplierAt,
                telebirrHoldId,
                holdAmount ?: throw missingProperty("holdAmount", "holdAmount", reader),
                serviceFee ?: throw missingProperty("serviceFee", "serviceFee", reader),
                totalAmount ?: throw missingProperty("totalAmount", "totalAmount", reader),
                createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
                updatedAt,
                paymentStatus,
                deliveryStatus,
                sharedWithBanks ?: throw missingProperty("sharedWithBanks", "sharedWithBanks",
                        reader),
                escrowAmount,
                escrowHoldId,
                escrowStatus,
                qualityRating,
                deliveryRating,
                supplierRating,
                buyerComments,
                completedAt,
                taxpayerId,// this param has a default value
                taxAmount,// this param has a default value
                isTaxReported,// this param has a default value
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property of value_ as one JSON object in the same key order as options, so
     * fromJson maps each key back to the same property.
     */
    override fun toJson(writer: JsonWriter, value_: AgreementResponse?) {
        // A null value is refused rather than written as JSON null. Callers that need null output
        // must use the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("productDetails")
        stringAdapter.toJson(writer, value_.productDetails)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("currency")
        // When currency is null, the writer's serializeNulls setting decides whether this key is
        // emitted. If the key is dropped, reading it back yields the declared default instead of
        // null, and the same applies to the three tax properties.
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("terms")
        stringAdapter.toJson(writer, value_.terms)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("agreementDocumentUrl")
        nullableStringAdapter.toJson(writer, value_.agreementDocumentUrl)
        writer.name("bankLoanRequested")
        nullableBooleanAdapter.toJson(writer, value_.bankLoanRequested)
        writer.name("loanAmountRequested")
        nullableDoubleAdapter.toJson(writer, value_.loanAmountRequested)
        writer.name("deliveryDetails")
        stringAdapter.toJson(writer, value_.deliveryDetails)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("signedByBuyer")
        booleanAdapter.toJson(writer, value_.signedByBuyer)
        writer.name("signedBySupplier")
        booleanAdapter.toJson(writer, value_.signedBySupplier)
        writer.name("signedByBuyerAt")
        nullableStringAdapter.toJson(writer, value_.signedByBuyerAt)
        writer.name("signedBySupplierAt")
        nullableStringAdapter.toJson(writer, value_.signedBySupplierAt)
        writer.name("telebirrHoldId")
        nullableStringAdapter.toJson(writer, value_.telebirrHoldId)
        writer.name("holdAmount")
        doubleAdapter.toJson(writer, value_.holdAmount)
        writer.name("serviceFee")
        doubleAdapter.toJson(writer, value_.serviceFee)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("paymentStatus")
        nullableStringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("deliveryStatus")
        nullableStringAdapter.toJson(writer, value_.deliveryStatus)
        writer.name("sharedWithBanks")
        // The list is written as a JSON array through the collection adapter, so an empty list
        // produces [].
        listOfStringAdapter.toJson(writer, value_.sharedWithBanks)
        writer.name("escrowAmount")
        nullableDoubleAdapter.toJson(writer, value_.escrowAmount)
        writer.name("escrowHoldId")
        nullableStringAdapter.toJson(writer, value_.escrowHoldId)
        writer.name("escrowStatus")
        nullableStringAdapter.toJson(writer, value_.escrowStatus)
        writer.name("qualityRating")
        nullableIntAdapter.toJson(writer, value_.qualityRating)
        writer.name("deliveryRating")
        nullableIntAdapter.toJson(writer, value_.deliveryRating)
        writer.name("supplierRating")
        nullableIntAdapter.toJson(writer, value_.supplierRating)
        writer.name("buyerComments")
        nullableStringAdapter.toJson(writer, value_.buyerComments)
        writer.name("completedAt")
        nullableStringAdapter.toJson(writer, value_.completedAt)
        writer.name("taxpayerId")
        nullableStringAdapter.toJson(writer, value_.taxpayerId)
        writer.name("taxAmount")
        nullableDoubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("isTaxReported")
        nullableBooleanAdapter.toJson(writer, value_.isTaxReported)
        // Ends the object started above. A property added to AgreementResponse is not written
        // unless a name and adapter call is added here, alongside its entry in options and its
        // branch in fromJson.
        writer.endObject()
    }
}
