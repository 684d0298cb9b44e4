/*
 * Accepts the prepay id under either key; an absent key leaves its property null.
 */
package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

data class TelebirrPreOrderData(
    @SerializedName("prepayId") val prepayId: String?,
    @SerializedName("prepay_id") val prepay_id: String?
)
