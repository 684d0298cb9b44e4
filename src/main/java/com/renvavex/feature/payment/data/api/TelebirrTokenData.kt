package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class TelebirrTokenData(
    @SerializedName("token") val token: String?,
    @SerializedName("expirationDate") val expirationDate: String?
)
