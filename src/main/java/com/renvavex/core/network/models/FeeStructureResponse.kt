package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Represents the top-level fee information
@JsonClass(generateAdapter = true)
data class FeeStructureResponse(
    @Json(name = "notificationSubscription") val notificationSubscription: Double,
    @Json(name = "priceInfoSubscription") val priceInfoSubscription: Double,
    @Json(name = "productPromotion") val productPromotion: Double,
    @Json(name = "bankLoanProcessing") val bankLoanProcessing: Double,
    @Json(name = "transactionFeePercentage") val transactionFeePercentage: Double,
    @Json(name = "telebirrTransactionFee") val telebirrTransactionFee: Double,
    @Json(name = "minimumTransactionAmount") val minimumTransactionAmount: Double,
    @Json(name = "currency") val currency: String
)
