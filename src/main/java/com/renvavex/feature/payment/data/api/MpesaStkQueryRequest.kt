package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class MpesaStkQueryRequest(
    @SerializedName("BusinessShortCode") val businessShortCode: String,
    @SerializedName("Password") val password: String,
    @SerializedName("Timestamp") val timestamp: String,
    @SerializedName("CheckoutRequestID") val checkoutRequestId: String
)
