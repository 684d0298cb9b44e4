/*
 * Converts SubmitRatingRequest to and from a JSON object with six snake_case keys. Three adapters
 * from the Moshi instance are shared across fields: a String adapter for the four required
 * strings, an Int adapter for rating, and a nullable String adapter for comments. fromJson
 * collects values into locals while scanning keys in any order and ignores unknown keys. It checks
 * required fields only after endObject. toJson writes all six keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SubmitRatingRequest].
 */
class SubmitRatingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitRatingRequest>() {

    /**
     * The position in this list is the selectName result, so entries 0 to 5 must stay aligned with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_id",
        "rater_id",
        "rated_user_id",
        "rating",
        "comments",
        "rating_type"
    )
    /**
     * Although it is requested with the name orderId, this one adapter reads and writes all four
     * required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "orderId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "rating")
    /**
     * It is kept separate from stringAdapter because comments is the only field whose type allows
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "comments")

    override fun fromJson(reader: JsonReader): SubmitRatingRequest {
        var orderId: String? = null
        var raterId: String? = null
        var ratedUserId: String? = null
        var rating: Int? = null
        var comments: String? = null
        var ratingType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderId", "order_id", reader)
                1 -> raterId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("raterId", "rater_id", reader)
                2 -> ratedUserId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ratedUserId", "rated_user_id", reader)
                // A JSON null for rating throws here, while a missing rating key throws only
                // later, in the constructor call.
                3 -> rating = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rating", "rating", reader)
                // There is no null check here: a JSON null and an absent key both leave comments
                // null, and the object is still built.
                4 -> comments = nullableStringAdapter.fromJson(reader)
                5 -> ratingType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ratingType", "rating_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling both skipName and skipValue moves the reader past the whole unknown
                    // entry, such as an extra "id": 5 pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so when both order_id and rating are
        // absent the error names orderId.
        return SubmitRatingRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            raterId = raterId ?: throw Util.missingProperty("raterId", "rater_id", reader),
            ratedUserId = ratedUserId ?: throw Util.missingProperty("ratedUserId",
                    "rated_user_id", reader),
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            comments = comments,
            ratingType = ratingType ?: throw Util.missingProperty("ratingType", "rating_type",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitRatingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("rater_id")
        stringAdapter.toJson(writer, value_.raterId)
        writer.name("rated_user_id")
        stringAdapter.toJson(writer, value_.ratedUserId)
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("comments")
        // The adapter is called for comments even when its value is null, so null handling is left
        // to that adapter and the writer.
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("rating_type")
        stringAdapter.toJson(writer, value_.ratingType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SubmitRatingRequest"})"
}
