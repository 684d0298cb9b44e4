/*
 * Converts LoanOfferResponse to and from JSON with Moshi. fromJson walks the object's keys once,
 * matches each against a fixed option table, and decodes its value with one of four delegate
 * adapters looked up in the constructor. Values land in local nullable variables, and only after
 * the closing brace are the required ones checked and the object built. toJson writes the fourteen
 * keys in one fixed order through the same delegates.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoanOfferResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoanOfferResponse>() {
    /**
     * Index order here is the contract for the when branches in fromJson: "id" is 0 and
     * "expiresAt" is 13, so inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bankId", "bankName",
        "bankLogo", "userId", "agreementId", "amount", "interestRate", "termMonths",
        "monthlyPayment", "totalRepayment", "status", "createdAt", "expiresAt")

    /**
     * Shared by all seven required string fields; a JSON null comes back as null, which fromJson
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for bankLogo and expiresAt, where null is a legal value and is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bankLogo")

    /**
     * Primitive double adapter shared by amount, interestRate, monthlyPayment and totalRepayment.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "amount")

    /**
     * Only termMonths uses it; a value that does not fit an int, such as 12.5, fails while
     * reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "termMonths")

    /**
     * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the type name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("LoanOfferResponse").append(')')
        }

    /**
     * A wrong-typed value or an explicit null in a required field throws as soon as it is read,
     * while a missing required key throws only after the whole object is consumed.
     */
    public override fun fromJson(reader: JsonReader): LoanOfferResponse {
        var id: String? = null
        var bankId: String? = null
        var bankName: String? = null
        var bankLogo: String? = null
        var userId: String? = null
        var agreementId: String? = null
        var amount: Double? = null
        var interestRate: Double? = null
        var termMonths: Int? = null
        var monthlyPayment: Double? = null
        var totalRepayment: Double? = null
        var status: String? = null
        var createdAt: String? = null
        var expiresAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId",
                        "bankId", reader)
                2 -> bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
                        "bankName", reader)
                // No null check: an explicit null and an absent key both leave bankLogo null.
                3 -> bankLogo = nullableStringAdapter.fromJson(reader)
                4 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                5 -> agreementId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("agreementId", "agreementId", reader)
                6 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                7 -> interestRate = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("interestRate", "interestRate", reader)
                8 -> termMonths = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termMonths",
                        "termMonths", reader)
                9 -> monthlyPayment = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("monthlyPayment", "monthlyPayment", reader)
                10 -> totalRepayment = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalRepayment", "totalRepayment", reader)
                11 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                12 -> createdAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                13 -> expiresAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown key, so the name is skipped first,
                    // then its value, even a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the missing-property checks below run only after it, so the
        // whole object has been read first.
        reader.endObject()
        // Checks run in declaration order, so an object lacking both amount and status fails
        // naming amount.
        return LoanOfferResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            bankId = bankId ?: throw Util.missingProperty("bankId", "bankId", reader),
            bankName = bankName ?: throw Util.missingProperty("bankName", "bankName", reader),
            bankLogo = bankLogo,
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreementId", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            interestRate = interestRate ?: throw Util.missingProperty("interestRate", "interestRate",
                reader),
            termMonths = termMonths ?: throw Util.missingProperty("termMonths", "termMonths",
                reader),
            monthlyPayment = monthlyPayment ?: throw Util.missingProperty("monthlyPayment", "monthlyPayment",
                reader),
            totalRepayment = totalRepayment ?: throw Util.missingProperty("totalRepayment", "totalRepayment",
                reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            expiresAt = expiresAt,
        )
    }

    /**
     * Writes every property in declaration order, reusing the same delegates as fromJson.
     */
    public override fun toJson(writer: JsonWriter, value_: LoanOfferResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("bankId")
        stringAdapter.toJson(writer, value_.bankId)
        writer.name("bankName")
        stringAdapter.toJson(writer, value_.bankName)
        writer.name("bankLogo")
        // A null bankLogo is written as a JSON null; by default the writer then drops the key
        // unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.bankLogo)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("agreementId")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("interestRate")
        doubleAdapter.toJson(writer, value_.interestRate)
        writer.name("termMonths")
        intAdapter.toJson(writer, value_.termMonths)
        writer.name("monthlyPayment")
        doubleAdapter.toJson(writer, value_.monthlyPayment)
        writer.name("totalRepayment")
        doubleAdapter.toJson(writer, value_.totalRepayment)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("expiresAt")
        nullableStringAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
