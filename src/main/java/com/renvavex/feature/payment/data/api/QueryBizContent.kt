/*
 * Carries the app id, merchant code and merchant order id that identify one order to look up.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class QueryBizContent(
    @SerializedName("appid") val appid: String,
    @SerializedName("merch_code") val merch_code: String,
    @SerializedName("merch_order_id") val merch_order_id: String
)
