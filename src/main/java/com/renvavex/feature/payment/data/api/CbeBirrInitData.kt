/*
 * Gson-mapped data from an initiation reply: the payment page URL and an optional transaction id.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class CbeBirrInitData(
    @SerializedName("payUrl")
    val payUrl: String,
    @SerializedName("transactionId")
    val transactionId: String?
)
