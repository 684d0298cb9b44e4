/*
 * Converts BuyerMatchResponse to and from a JSON object. All four fields are required. fromJson
 * collects each value into a nullable local, then checks every local when it builds the result.
 * toJson always writes buyer, productCriteria, matchScore and reasons in that order. Each nested
 * type is delegated to an adapter that is resolved once from the supplied Moshi instance.
 */
package com.renvavex.core.network.models

import com.renvavex.core.ProductCriteria
import com.renvavex.core.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuyerMatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyerMatchResponse>() {

    /**
     * Each index here matches a when branch in fromJson, from 0 for buyer through 3 for reasons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buyer",
        "productCriteria",
        "matchScore",
        "reasons",
    )

    private val userResponseAdapter: JsonAdapter<UserResponse> = moshi.adapter(
        UserResponse::class.java,
        emptySet(),
        "buyer",
    )

    private val productCriteriaAdapter: JsonAdapter<ProductCriteria> = moshi.adapter(
        ProductCriteria::class.java,
        emptySet(),
        "productCriteria",
    )

    /**
     * This adapter is requested for the primitive double type, because matchScore is a non-null
     * Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "matchScore",
    )

    /**
     * Because of type erasure, the list adapter needs the full parameterized type
     * List<MatchReason> rather than List::class alone.
     */
    private val listOfMatchReasonAdapter: JsonAdapter<List<MatchReason>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MatchReason::class.java),
        emptySet(),
        "reasons",
    )

    override fun toString(): String = "GeneratedJsonAdapter(BuyerMatchResponse)"

    /**
     * The locals are nullable so that "never seen" can be detected after the loop. A repeated key
     * keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): BuyerMatchResponse {
        var buyer: UserResponse? = null
        var productCriteria: ProductCriteria? = null
        var matchScore: Double? = null
        var reasons: List<MatchReason>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for buyer is rejected at once, before the rest of the
                // object is read.
                0 -> buyer = userResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "buyer",
                        "buyer",
                        reader,
                    )
                1 -> productCriteria = productCriteriaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productCriteria",
                        "productCriteria",
                        reader,
                    )
                // For example, "matchScore": null stops here with unexpectedNull, while an object
                // without a matchScore key gets through the loop and fails at construction.
                2 -> matchScore = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "matchScore",
                        "matchScore",
                        reader,
                    )
                3 -> reasons = listOfMatchReasonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reasons",
                        "reasons",
                        reader,
                    )
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each elvis throws missingProperty for the first absent key in declaration order. If
        // buyer and reasons are both missing, only buyer is reported.
        return BuyerMatchResponse(
            buyer = buyer ?: throw Util.missingProperty(
                "buyer",
                "buyer",
                reader,
            ),
            productCriteria = productCriteria ?: throw Util.missingProperty(
                "productCriteria",
                "productCriteria",
                reader,
            ),
            matchScore = matchScore ?: throw Util.missingProperty(
                "matchScore",
                "matchScore",
                reader,
            ),
            reasons = reasons ?: throw Util.missingProperty(
                "reasons",
                "reasons",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: BuyerMatchResponse?) {
        // A null value passed directly is rejected. Nullable use must go through nullSafe, as the
        // message says.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // The names are written in declaration order regardless of the order in which they were
        // read.
        writer.beginObject()
        writer.name("buyer")
        userResponseAdapter.toJson(writer, value.buyer)
        writer.name("productCriteria")
        productCriteriaAdapter.toJson(writer, value.productCriteria)
        writer.name("matchScore")
        doubleAdapter.toJson(writer, value.matchScore)
        writer.name("reasons")
        listOfMatchReasonAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }
}
