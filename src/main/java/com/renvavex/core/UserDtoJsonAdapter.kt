/*
 * Converts UserDto to and from a JSON object by streaming through its keys by hand. fromJson
 * matches each key against a fixed name table and reads its value with a per-type delegate
 * adapter, which is fetched once from Moshi at construction. It holds each result in a local
 * variable until the object closes, and only then checks the required properties and builds the
 * object. toJson writes all fourteen keys in one fixed order. The only fields are the name table
 * and the delegates, so no per-call state is kept between reads or writes.
 */
package com.renvavex.core

import com.renvavex.core.domain.models.PaymentInfo
import com.renvavex.core.network.models.AgreementStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The delegates are requested in property initializers, so any lookup error from Moshi surfaces
 * when this adapter is built rather than on the first read.
 */
class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {

    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * rely on it. For example, "isVerified" sits at 5, so moving it would send its value to the
     * wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "email",
        "name",
        "phoneNumber",
        "profileImage",
        "isVerified",
        "userType",
        "purchasePurpose",
        "subscriptionPreferences",
        "agreementStatus",
        "paymentInfo",
        "location",
        "createdAt",
        "updatedAt",
    )
    /**
     * One String adapter serves all six required string keys, and the trailing name only labels
     * the lookup. Non-null is enforced by the ?: checks in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Also looked up for String; it reads the three optional strings, whose null results are kept
     * as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")
    /**
     * Looked up for the primitive boolean class to match the non-null isVerified property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isVerified")
    private val nullableSubscriptionPreferencesAdapter: JsonAdapter<SubscriptionPreferences?> =
        moshi.adapter(
            SubscriptionPreferences::class.java,
            emptySet(),
            "subscriptionPreferences"
        )
    private val nullableAgreementStatusAdapter: JsonAdapter<AgreementStatus?> =
        moshi.adapter(AgreementStatus::class.java, emptySet(), "agreementStatus")
    private val nullablePaymentInfoAdapter: JsonAdapter<PaymentInfo?> =
        moshi.adapter(PaymentInfo::class.java, emptySet(), "paymentInfo")
    private val nullableLocationInfoAdapter: JsonAdapter<LocationInfo?> =
        moshi.adapter(LocationInfo::class.java, emptySet(), "location")

    /**
     * The capacity of 29 equals the returned text's length: 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("UserDto").append(')')
    }

    /**
     * Every value lands in a nullable local so presence can be checked after the whole object is
     * read. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserDto {
        var id: String? = null
        var email: String? = null
        var name: String? = null
        var phoneNumber: String? = null
        var profileImage: String? = null
        var isVerified: Boolean? = null
        var userType: String? = null
        var purchasePurpose: String? = null
        var subscriptionPreferences: SubscriptionPreferences? = null
        var agreementStatus: AgreementStatus? = null
        var paymentInfo: PaymentInfo? = null
        var location: LocationInfo? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A required key that is present but holds JSON null fails at once through
                    // unexpectedNull. This is distinct from the missingProperty error raised later
                    // when the key is absent.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                3 -> {
                    // Optional fields accept null, so an absent key and an explicit null give the
                    // same result.
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    profileImage = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isVerified",
                        "isVerified",
                        reader
                    )
                }
                6 -> {
                    userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userType",
                        "userType",
                        reader
                    )
                }
                7 -> {
                    purchasePurpose = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    subscriptionPreferences = nullableSubscriptionPreferencesAdapter.fromJson(reader)
                }
                9 -> {
                    agreementStatus = nullableAgreementStatusAdapter.fromJson(reader)
                }

                10 -> {
                    paymentInfo = nullablePaymentInfoAdapter.fromJson(reader)
                }
                11 -> {
                    location = nullableLocationInfoAdapter.fromJson(reader)
                }
                12 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt",
                        reader
                    )
                }
                13 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt",
                        "updatedAt",
                        reader
                    )
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped. An input such as "extra": 5 is passed over, and reading
                    // continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required checks run only after endObject, so a missing key is reported once the full
        // object has been consumed.
        reader.endObject()
        // For example, an object lacking "userType" reaches this point with userType still null
        // and throws missingProperty for it. Missing optional keys simply become null.
        return UserDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phoneNumber = phoneNumber,
            profileImage = profileImage,
            isVerified = isVerified ?: throw Util.missingProperty(
                "isVerified",
                "isVerified",
                reader
            ),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
            purchasePurpose = purchasePurpose,
            subscriptionPreferences = subscriptionPreferences,
            agreementStatus = agreementStatus,
            paymentInfo = paymentInfo,
            location = location,
            createdAt = createdAt ?: throw Util.missingProperty(
                "createdAt",
                "createdAt",
                reader
            ),
            updatedAt = updatedAt ?: throw Util.missingProperty(
                "updatedAt",
                "updatedAt",
                reader
            )
        )
    }

    /**
     * Writes every key in the same order as the name table, optional ones included, and leaves the
     * output of null values to the delegates and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        // A null top-level value is rejected; wrapping this adapter with nullSafe() lets nulls
        // through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("profileImage")
        nullableStringAdapter.toJson(writer, value_.profileImage)
        writer.name("isVerified")
        booleanAdapter.toJson(writer, value_.isVerified)
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.name("purchasePurpose")
        nullableStringAdapter.toJson(writer, value_.purchasePurpose)
        writer.name("subscriptionPreferences")
        nullableSubscriptionPreferencesAdapter.toJson(
            writer,
            value_.subscriptionPreferences
        )
        writer.name("agreementStatus")
        nullableAgreementStatusAdapter.toJson(writer, value_.agreementStatus)
        writer.name("paymentInfo")
        nullablePaymentInfoAdapter.toJson(writer, value_.paymentInfo)
        writer.name("location")
        nullableLocationInfoAdapter.toJson(writer, value_.location)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
