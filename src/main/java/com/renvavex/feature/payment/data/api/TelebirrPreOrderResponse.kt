package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class TelebirrPreOrderResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: TelebirrPreOrderData?
)
