package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response data for a single payment.
 *
 * @property id The unique identifier for the payment.
 * @property userId The unique identifier for the user who made the payment.
 * @property amount The payment amount.
 * @property purpose The purpose of the payment.
 * @property method The payment method used.
 * @property status The current status of the payment.
 * @property transactionId The transaction identifier (nullable).
 * @property description A description of the payment.
 * @property createdAt The timestamp indicating when the payment was created.
 */
@JsonClass(generateAdapter = true)
data class PaymentResponse(
  @Json(name = "id") val id: String,
  @Json(name = "userId") val userId: String,
  @Json(name = "amount") val amount: Double,
  @Json(name = "purpose") val purpose: String,
  @Json(name = "method") val method: String,
  @Json(name = "status") val status: String,
  @Json(name = "transactionId") val transactionId: String?,
  @Json(name = "description") val description: String,
  @Json(name = "createdAt") val createdAt: String
)
