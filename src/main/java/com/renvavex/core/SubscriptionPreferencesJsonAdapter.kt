/*
 * Converts SubscriptionPreferences to and from a JSON object with Moshi. The constructor builds
 * one delegate adapter per value type from the given Moshi, and fromJson and toJson route each key
 * through them. The first four keys are required and non-null, and the last four are optional and
 * nullable. Reading matches keys by their position in options, so that list and the when branches
 * in fromJson must stay in the same order.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionPreferencesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionPreferences>() {
    /**
     * selectName returns the index of a name in this list, so this order fixes the numbers 0 to 7
     * used in fromJson; for example, "activeUntil" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscribedCategories", "notificationLimit",
        "notificationDays", "priceInfoSubscription", "productCriteria", "activeUntil",
        "maxPrice", "minQuantity"
    )

    /**
     * The last argument is a field name that Moshi uses only in its error text if it cannot find
     * an adapter for the type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ),
        emptySet(), "subscribedCategories"
    )

    /**
     * notificationLimit and notificationDays both read and write through this one instance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "notificationLimit"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "priceInfoSubscription"
    )

    private val nullableProductCriteriaAdapter: JsonAdapter<ProductCriteria?> = moshi.adapter(
        ProductCriteria::class.java, emptySet(),
        "productCriteria"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "activeUntil"
    )

    /**
     * The boxed Double and Int types let these adapters carry JSON null through as Kotlin null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "maxPrice"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "minQuantity"
    )

    /**
     * The capacity 45 is the exact length of the built text: 21 characters for the prefix, 23 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SubscriptionPreferences").append(')')
    }

    /**
     * Each key is stored in a local that stays null until the key is seen, and a repeated key
     * overwrites the earlier value. Required fields are checked both when read and again after the
     * object ends.
     */
    override fun fromJson(reader: JsonReader): SubscriptionPreferences {
        var subscribedCategories: List<String>? = null
        var notificationLimit: Int? = null
        var notificationDays: Int? = null
        var priceInfoSubscription: Boolean? = null
        var productCriteria: ProductCriteria? = null
        var activeUntil: String? = null
        var maxPrice: Double? = null
        var minQuantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required field, an explicit JSON null throws at once, naming the field and
                // the reader's path.
                0 -> subscribedCategories = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "subscribedCategories", "subscribedCategories",
                        reader
                    )
                1 -> notificationLimit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "notificationLimit", "notificationLimit",
                        reader
                    )
                2 -> notificationDays = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "notificationDays", "notificationDays",
                        reader
                    )
                3 -> priceInfoSubscription = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "priceInfoSubscription",
                        "priceInfoSubscription", reader
                    )
                // Optional fields accept JSON null, and they stay null when the key is absent.
                4 -> productCriteria = nullableProductCriteriaAdapter.fromJson(reader)
                5 -> activeUntil = nullableStringAdapter.fromJson(reader)
                6 -> maxPrice = nullableDoubleAdapter.fromJson(reader)
                7 -> minQuantity = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped to keep the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // The absence checks run only after the whole object is consumed, so a required key that
        // never appeared is reported as missing rather than null.
        reader.endObject()
        return SubscriptionPreferences(
            subscribedCategories = subscribedCategories
                ?: throw Util.missingProperty(
                    "subscribedCategories", "subscribedCategories", reader
                ),
            notificationLimit = notificationLimit ?: throw Util.missingProperty(
                "notificationLimit",
                "notificationLimit", reader
            ),
            notificationDays = notificationDays ?: throw Util.missingProperty(
                "notificationDays", "notificationDays",
                reader
            ),
            priceInfoSubscription = priceInfoSubscription ?: throw Util.missingProperty(
                "priceInfoSubscription", "priceInfoSubscription",
                reader
            ),
            productCriteria = productCriteria,
            activeUntil = activeUntil,
            maxPrice = maxPrice,
            minQuantity = minQuantity
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: SubscriptionPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in a fixed order. For a null optional value the adapter
        // writes null, and whether that key then appears depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("subscribedCategories")
        listOfStringAdapter.toJson(writer, value_.subscribedCategories)
        writer.name("notificationLimit")
        intAdapter.toJson(writer, value_.notificationLimit)
        writer.name("notificationDays")
        intAdapter.toJson(writer, value_.notificationDays)
        writer.name("priceInfoSubscription")
        booleanAdapter.toJson(writer, value_.priceInfoSubscription)
        writer.name("productCriteria")
        nullableProductCriteriaAdapter.toJson(writer, value_.productCriteria)
        writer.name("activeUntil")
        nullableStringAdapter.toJson(writer, value_.activeUntil)
        writer.name("maxPrice")
        nullableDoubleAdapter.toJson(writer, value_.maxPrice)
        writer.name("minQuantity")
        nullableIntAdapter.toJson(writer, value_.minQuantity)
        writer.endObject()
    }
}
