/*
 * Converts UpdateProfileRequest to and from JSON with Moshi, where user_id is required and the
 * other five keys are optional. fromJson reads keys in any order, rejects a user_id that is null
 * or absent, and records in a bit mask which of the two defaulted payout fields appeared. If both
 * appeared it calls the constructor directly; otherwise it calls Kotlin's default-argument
 * constructor, found by reflection and cached in constructorRef, so absent payout fields take
 * their declared defaults. toJson writes all six keys in a fixed order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateProfileRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "name", "phone_number", "profile_image", "payout_bank", "payout_account_number")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Cached across calls; two threads may each look the constructor up on first use, and later
     * calls reuse whichever was stored.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateProfileRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateProfileRequest {
        var userId: String? = null
        var name: String? = null
        var phoneNumber: String? = null
        var profileImage: String? = null
        var payoutBank: String? = null
        var payoutAccountNumber: String? = null
        // -1 sets every bit, and a bit still set tells the default-argument constructor to use
        // that parameter's default: bit 4 is payoutBank and bit 5 is payoutAccountNumber, matching
        // their constructor positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // A user_id given as null fails here during the read, while an absent one
                    // fails only after the object closes.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    profileImage = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    payoutBank = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4 marks payoutBank as supplied even when its JSON value is
                    // null.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    payoutAccountNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly
        if (mask0 == -49) {
            if (userId == null) {
                throw Util.missingProperty("userId", "user_id", reader)
            }
            return UpdateProfileRequest(
                userId = userId,
                name = name,
                phoneNumber = phoneNumber,
                profileImage = profileImage,
                payoutBank = payoutBank,
                payoutAccountNumber = payoutAccountNumber,
            )
        }
        // The signature is the six String parameters, then the Int mask and the marker parameter
        // of Kotlin's default-argument constructor. For example, with only payout_bank present
        // mask0 is -17, bit 5 stays set and payoutAccountNumber takes its default of null.
        val localConstructor = constructorRef
            ?: UpdateProfileRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        if (userId == null) {
            throw Util.missingProperty("userId", "user_id", reader)
        }
        // mask0 fills the Int slot and null fills the marker slot.
        val instance =
            localConstructor.newInstance(
                userId,
                name,
                phoneNumber,
                profileImage,
                payoutBank,
                payoutAccountNumber,
                mask0,
                null,
            )
        return instance
    }

    /**
     * Null fields are handed to the writer, which by Moshi's default drops the key unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("profile_image")
        nullableStringAdapter.toJson(writer, value_.profileImage)
        writer.name("payout_bank")
        nullableStringAdapter.toJson(writer, value_.payoutBank)
        writer.name("payout_account_number")
        nullableStringAdapter.toJson(writer, value_.payoutAccountNumber)
        writer.endObject()
    }
}
