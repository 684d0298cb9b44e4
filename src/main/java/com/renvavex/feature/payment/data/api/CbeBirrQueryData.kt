/*
 * Gson-mapped status result; transactionId may be null while status is always declared.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class CbeBirrQueryData(
    @SerializedName("status")
    val status: String,
    @SerializedName("transactionId")
    val transactionId: String?
)
