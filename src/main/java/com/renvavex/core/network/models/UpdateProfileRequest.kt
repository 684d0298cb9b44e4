/*
 * Holds a profile update for one user under snake_case JSON keys; only the two payout fields have
 * defaults, so only they may be left out when constructing it.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "name") val name: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "profile_image") val profileImage: String?,
    @Json(name = "payout_bank") val payoutBank: String? = null,
    @Json(name = "payout_account_number") val payoutAccountNumber: String? = null
)
