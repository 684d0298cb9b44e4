/*
 * Holds the business fields of a pre-order. Gson writes each property under the key named in its
 * SerializedName. The object is nested as biz_content inside TelebirrPreOrderRequest.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * Callers must supply notify_url, appid, merch_code, merch_order_id, title, total_amount and
 * payee_identifier. Every other field falls back to its default when omitted, so a call needs only
 * those seven arguments.
 */
data class PreOrderBizContent(
    @SerializedName("notify_url") val notify_url: String,
    @SerializedName("trade_type") val trade_type: String = "Checkout",
    @SerializedName("appid") val appid: String,
    @SerializedName("merch_code") val merch_code: String,
    @SerializedName("merch_order_id") val merch_order_id: String,
    @SerializedName("title") val title: String,
    @SerializedName("total_amount") val total_amount: String,
    @SerializedName("trans_currency") val trans_currency: String = "ETB",
    @SerializedName("timeout_express") val timeout_express: String = "120m",
    @SerializedName("business_type") val business_type: String = "BuyGoods",
    @SerializedName("payee_identifier") val payee_identifier: String,
    @SerializedName("payee_identifier_type") val payee_identifier_type: String = "04",
    @SerializedName("payee_type") val payee_type: String = "5000",
    @SerializedName("redirect_url") val redirect_url: String = "renvavex://payment/success"
)
