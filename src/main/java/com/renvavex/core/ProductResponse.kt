package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product as the backend returns it. Every key may be absent; absent keys take these defaults.
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "supplierId") val supplierId: String = "",
    @Json(name = "supplierName") val supplierName: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "category") val category: String = "",
    @Json(name = "description") val description: String? = null,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "quantity") val quantity: Int = 0,
    @Json(name = "unit") val unit: String = "Unit",
    @Json(name = "region") val region: String = "",
    @Json(name = "zone") val zone: String? = null,
    @Json(name = "woreda") val woreda: String? = null,
    @Json(name = "kebele") val kebele: String? = null,
    @Json(name = "deliveryMethod") val deliveryMethod: String = "",
    @Json(name = "paymentTerms") val paymentTerms: String = "",
    @Json(name = "qualityGrade") val qualityGrade: String? = null,
    @Json(name = "images") val images: List<String>? = null,
    @Json(name = "videoUrl") val videoUrl: String? = null,
    @Json(name = "isPromoted") val isPromoted: Boolean = false,
    @Json(name = "promotionExpiresAt") val promotionExpiresAt: String? = null,
    @Json(name = "status") val status: String = "ACTIVE",
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "classification") val classification: String? = null,
    @Json(name = "showProfileDetails") val showProfileDetails: Boolean = false
)
