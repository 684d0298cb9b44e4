/*
 * Holds one user's account, subscription, payment and location data as read from a JSON response
 * through a Moshi adapter. The required fields are the id, email, name, verification flag and user
 * type; everything else is nullable.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws a JsonDataException when id, email, name, isVerified or userType is
 * absent or null. A missing nullable key with no default becomes null. A missing key that has a
 * default takes the Kotlin default, so createdAt and updatedAt become the parse time. An explicit
 * JSON null on a nullable defaulted field such as locationActive stays null instead of true.
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "id") val id: String,
    @Json(name = "email") val email: String,
    @Json(name = "name") val name: String,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "profileImage") val profileImage: String?,
    @Json(name = "isVerified") val isVerified: Boolean,
    @Json(name = "userType") val userType: String,
    @Json(name = "purchasePurpose") val purchasePurpose: String?,
    @Json(name = "subscribedCategories") val subscribedCategories: List<String>?,
    @Json(name = "notificationLimit") val notificationLimit: Int?,
    @Json(name = "notificationDays") val notificationDays: Int?,
    @Json(name = "priceInfoSubscription") val priceInfoSubscription: Boolean?,
    @Json(name = "hasAgreement") val hasAgreement: Boolean?,
    @Json(name = "agreementDocumentUrl") val agreementDocumentUrl: String?,
    @Json(name = "telebirrAccount") val telebirrAccount: String?,
    @Json(name = "telebirrHoldAmount") val telebirrHoldAmount: Double?,
    @Json(name = "bankLoanRequested") val bankLoanRequested: Boolean?,
    @Json(name = "telebirrLinked") val telebirrLinked: Boolean?,
    @Json(name = "subscriptionPaid") val subscriptionPaid: Boolean?,
    @Json(name = "notificationFeePaid") val notificationFeePaid: Boolean?,
    @Json(name = "priceInfoFeePaid") val priceInfoFeePaid: Boolean?,
    @Json(name = "region") val region: String?,
    @Json(name = "zone") val zone: String?,
    @Json(name = "woreda") val woreda: String?,
    @Json(name = "kebele") val kebele: String?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "locationActive") val locationActive: Boolean? = true,
    @Json(name = "promotionFeePaid") val promotionFeePaid: Boolean? = false,
    @Json(name = "lastPaymentDate") val lastPaymentDate: Long? = null,
    @Json(name = "totalSpent") val totalSpent: Double? = 0.0,
    @Json(name = "createdAt") val createdAt: Long = System.currentTimeMillis(),
    @Json(name = "updatedAt") val updatedAt: Long = System.currentTimeMillis()
)
