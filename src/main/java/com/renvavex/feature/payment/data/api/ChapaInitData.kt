/*
 * Gson-mapped initiation data; both fields are nullable, so callers must handle a missing checkout
 * URL.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class ChapaInitData(
    @SerializedName("checkout_url")
    val checkoutUrl: String?,
    @SerializedName("tx_ref")
    val txRef: String?
)
