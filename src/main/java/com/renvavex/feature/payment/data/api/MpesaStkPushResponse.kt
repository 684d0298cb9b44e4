package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * responseCode "0" means the push reached the phone; checkoutRequestId identifies it for the query.
 */
data class MpesaStkPushResponse(
    @SerializedName("MerchantRequestID") val merchantRequestId: String?,
    @SerializedName("CheckoutRequestID") val checkoutRequestId: String,
    @SerializedName("ResponseCode") val responseCode: String?,
    @SerializedName("ResponseDescription") val responseDescription: String?
)
