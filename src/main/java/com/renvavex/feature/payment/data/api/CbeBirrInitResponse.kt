/*
 * Envelope of an initiation reply: code and msg carry the outcome, and data is null when absent.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class CbeBirrInitResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: CbeBirrInitData?
)
