package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * resultCode "0" means the customer paid; any other code is not a payment.
 */
data class MpesaStkQueryResponse(
    @SerializedName("ResponseCode") val responseCode: String?,
    @SerializedName("ResultCode") val resultCode: String?,
    @SerializedName("ResultDesc") val resultDesc: String?
)
