package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class TelebirrQueryResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: TelebirrQueryData?
)
