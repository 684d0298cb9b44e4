package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class ChapaVerifyResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ChapaVerifyData?
)
