package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys for the defaulted properties may be absent from the JSON, and the declared defaults apply.
 * The other properties must always be present. id is the app's own id of the product, which the backend files it
 * under.
 */
@JsonClass(generateAdapter = true)
data class CreateProductRequest(
    @Json(name = "supplier_id") val supplierId: String,
    @Json(name = "name") val name: String,
    @Json(name = "category") val category: String,
    @Json(name = "price") val price: Double,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "region") val region: String,
    @Json(name = "zone") val zone: String? = null,
    @Json(name = "woreda") val woreda: String? = null,
    @Json(name = "kebele") val kebele: String? = null,
    @Json(name = "delivery_method") val deliveryMethod: String,
    @Json(name = "payment_terms") val paymentTerms: String,
    @Json(name = "unit") val unit: String = "Unit",
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "status") val status: String = "ACTIVE",
    @Json(name = "id") val id: String? = null
)
