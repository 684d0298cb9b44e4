/*
 * Request body carrying an fcm_token, whose platform defaults to "android" when the constructor
 * call omits it.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFcmTokenRequest(
    @Json(name = "fcm_token") val fcmToken: String,
    @Json(name = "platform") val platform: String = "android"
)
