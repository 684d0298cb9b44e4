package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * Same envelope as the preorder request, with method payment.queryorder.
 */
data class TelebirrQueryRequest(
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("nonce_str") val nonce_str: String,
    @SerializedName("method") val method: String = "payment.queryorder",
    @SerializedName("version") val version: String = "1.0",
    @SerializedName("biz_content") val biz_content: QueryBizContent,
    @SerializedName("sign") val sign: String,
    @SerializedName("sign_type") val sign_type: String = "SHA256WithRSA"
)
