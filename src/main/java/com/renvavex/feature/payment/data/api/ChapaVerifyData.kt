package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * Status as Chapa reports it ("success", "pending", "failed"); all fields may be absent.
 */
data class ChapaVerifyData(
    @SerializedName("status") val status: String?,
    @SerializedName("method") val method: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("tx_ref") val txRef: String?
)
