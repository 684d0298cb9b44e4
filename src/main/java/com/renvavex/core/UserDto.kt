/*
 * Holds one user record as exchanged in JSON, each property bound to a key of the same name.
 * Non-null properties must be present in the input, while nullable ones may be absent or null. The
 * timestamps stay plain strings and are not parsed.
 */
package com.renvavex.core

import com.renvavex.core.domain.models.PaymentInfo
import com.renvavex.core.network.models.AgreementStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks for a class named UserDtoJsonAdapter in this package to
 * convert this type.
 */
@JsonClass(generateAdapter = true)
data class UserDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "phoneNumber")
    val phoneNumber: String?,

    @Json(name = "profileImage")
    val profileImage: String?,

    @Json(name = "isVerified")
    val isVerified: Boolean,

    @Json(name = "userType")
    val userType: String,

    @Json(name = "purchasePurpose")
    val purchasePurpose: String?,

    @Json(name = "subscriptionPreferences")
    val subscriptionPreferences: SubscriptionPreferences?,

    @Json(name = "agreementStatus")
    val agreementStatus: AgreementStatus?,

    @Json(name = "paymentInfo")
    val paymentInfo: PaymentInfo?,
    @Json(name = "location")
    val location: LocationInfo?,

    @Json(name = "createdAt")
    val createdAt: String,

    @Json(name = "updatedAt")
    val updatedAt: String
)
