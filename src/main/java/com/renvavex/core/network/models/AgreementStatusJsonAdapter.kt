/*
 * Converts AgreementStatus to and from JSON objects with Moshi. fromJson gathers keys in any order
 * into nullable locals and then builds the model, failing if either required flag is missing or
 * null. toJson writes the six fields in a fixed order. Both directions share the three delegate
 * adapters, which are taken once from the supplied Moshi.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for [AgreementStatus].
 */
class AgreementStatusJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementStatus>() {
    /**
     * The position of each name is the index matched in fromJson's when branches, so reordering
     * these names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasAgreement", "agreementDocumentUrl", "telebirrHoldAmount", "bankLoanRequested", "loanAmount",
        "loanTerm")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "hasAgreement")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "agreementDocumentUrl")
    /**
     * javaObjectType requests the boxed Double adapter, so a JSON null comes back as null instead
     * of raising an error as the primitive adapter would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "telebirrHoldAmount")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AgreementStatus").append(')') }

    override fun fromJson(reader: JsonReader): AgreementStatus {
        var hasAgreement: Boolean? = null
        var agreementDocumentUrl: String? = null
        var telebirrHoldAmount: Double? = null
        var bankLoanRequested: Boolean? = null
        var loanAmount: Double? = null
        var loanTerm: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required flag throws here at once, whereas an absent key is
                // caught only after the loop ends.
                0 -> hasAgreement = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasAgreement", "hasAgreement", reader)
                1 -> agreementDocumentUrl = nullableStringAdapter.fromJson(reader)
                2 -> telebirrHoldAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> bankLoanRequested = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bankLoanRequested", "bankLoanRequested", reader)
                4 -> loanAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> loanTerm = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After selectName returns -1 the name is still unread, so it is consumed
                    // before its value is skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields absent from the JSON stay null; for example,
        // {"hasAgreement":true,"bankLoanRequested":false} yields a status with the other four
        // fields all null.
        return AgreementStatus(
            hasAgreement = hasAgreement ?: throw Util.missingProperty("hasAgreement", "hasAgreement",
                reader),
            agreementDocumentUrl = agreementDocumentUrl,
            telebirrHoldAmount = telebirrHoldAmount,
            bankLoanRequested = bankLoanRequested ?: throw Util.missingProperty("bankLoanRequested",
                "bankLoanRequested", reader),
            loanAmount = loanAmount,
            loanTerm = loanTerm
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgreementStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written in the same order; whether a null value keeps its key depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hasAgreement")
        booleanAdapter.toJson(writer, value_.hasAgreement)
        writer.name("agreementDocumentUrl")
        nullableStringAdapter.toJson(writer, value_.agreementDocumentUrl)
        writer.name("telebirrHoldAmount")
        nullableDoubleAdapter.toJson(writer, value_.telebirrHoldAmount)
        writer.name("bankLoanRequested")
        booleanAdapter.toJson(writer, value_.bankLoanRequested)
        writer.name("loanAmount")
        nullableDoubleAdapter.toJson(writer, value_.loanAmount)
        writer.name("loanTerm")
        nullableStringAdapter.toJson(writer, value_.loanTerm)
        writer.endObject()
    }
}
