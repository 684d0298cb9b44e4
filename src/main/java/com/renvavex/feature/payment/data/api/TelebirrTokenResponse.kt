package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * code "0" means success; data holds the fabric token then.
 */
data class TelebirrTokenResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: TelebirrTokenData?
)
