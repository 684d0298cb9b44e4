/*
 * JSON body for a status query, keyed by outTradeNo. It repeats the appId, timestamp, nonce and
 * sign fields of the initiation request.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class CbeBirrQueryRequest(
    @SerializedName("appId") val appId: String,
    @SerializedName("outTradeNo") val outTradeNo: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("nonce") val nonce: String,
    @SerializedName("sign") val sign: String
)
