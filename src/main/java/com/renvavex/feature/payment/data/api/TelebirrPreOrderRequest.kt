/*
 * Wraps PreOrderBizContent in the request envelope. Method, version and sign_type have defaults,
 * while timestamp, nonce_str and sign must be supplied by the caller.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class TelebirrPreOrderRequest(
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("nonce_str") val nonce_str: String,
    @SerializedName("method") val method: String = "payment.preorder",
    @SerializedName("version") val version: String = "1.0",
    @SerializedName("biz_content") val biz_content: PreOrderBizContent,
    @SerializedName("sign") val sign: String,
    @SerializedName("sign_type") val sign_type: String = "SHA256WithRSA"
)
