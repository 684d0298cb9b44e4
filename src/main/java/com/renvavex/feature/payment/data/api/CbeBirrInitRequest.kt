/*
 * JSON body for starting a payment. Each @SerializedName fixes its wire key, so Kotlin properties
 * can be renamed without changing the JSON. amount goes out as a JSON number, and sign is sent
 * exactly as the caller supplies it.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class CbeBirrInitRequest(
    @SerializedName("appId") val appId: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("outTradeNo") val outTradeNo: String,
    @SerializedName("shortCode") val shortCode: String,
    @SerializedName("notifyUrl") val notifyUrl: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("nonce") val nonce: String,
    @SerializedName("sign") val sign: String
)
