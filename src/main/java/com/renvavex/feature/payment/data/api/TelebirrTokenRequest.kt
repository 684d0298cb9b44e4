package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class TelebirrTokenRequest(
    @SerializedName("appSecret") val appKey: String
)
