/*
 * Envelope of a status query reply; data is null whenever the server omits it.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class CbeBirrQueryResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: CbeBirrQueryData?
)
