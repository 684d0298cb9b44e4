package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * trade_status is e.g. "SUCCESS", "USERPAYING" or "CLOSED".
 */
data class TelebirrQueryData(
    @SerializedName("merch_order_id") val merch_order_id: String?,
    @SerializedName("trade_status") val trade_status: String?,
    @SerializedName("total_amount") val total_amount: String?
)
