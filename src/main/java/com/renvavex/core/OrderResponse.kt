package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An order as the backend returns it. Timestamps are strings; telebirrHoldId, agreementId,
 * updatedAt and deliveredAt may be absent.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(
    @Json(name = "id") val id: String,
    @Json(name = "buyerId") val buyerId: String,
    @Json(name = "buyerName") val buyerName: String,
    @Json(name = "supplierId") val supplierId: String,
    @Json(name = "supplierName") val supplierName: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "productName") val productName: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "unitPrice") val unitPrice: Double,
    @Json(name = "totalPrice") val totalPrice: Double,
    @Json(name = "agreedPrice") val agreedPrice: Double,
    @Json(name = "deliveryDetails") val deliveryDetails: String,
    @Json(name = "status") val status: String,
    @Json(name = "paymentStatus") val paymentStatus: String,
    @Json(name = "telebirrHoldId") val telebirrHoldId: String?,
    @Json(name = "agreementId") val agreementId: String?,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "deliveredAt") val deliveredAt: String?
)
