package com.renvavex.feature.payment.data.api

import com.google.gson.annotations.SerializedName

/**
 * Body of the backend's Chapa initiate call; the backend opens the Chapa checkout session.
 */
data class ChapaInitRequest(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("amount") val amount: Double,
    @SerializedName("tx_ref") val txRef: String,
    @SerializedName("agreement_id") val agreementId: String?,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String
)
