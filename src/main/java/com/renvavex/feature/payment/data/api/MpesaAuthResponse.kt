package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class MpesaAuthResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: String?
)
