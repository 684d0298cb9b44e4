package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// --- NETWORK REQUEST MODEL (With Backend JSON Keys & defaults) ---
@JsonClass(generateAdapter = true)
data class ProductSubscriptionRequest(
    @Json(name = "user_id")         val userId: String,
    @Json(name = "product_type")    val productType: String,
    @Json(name = "amount")          val amount: Int,
    @Json(name = "delivery_status") val deliveryStatus: String,
    @Json(name = "delivery_place")  val deliveryPlace: String,
    @Json(name = "delivery_time")   val deliveryTime: String,
    @Json(name = "payment_method")  val paymentMethod: String,
    @Json(name = "payment_term")    val paymentTerm: String,
    @Json(name = "max_notifications") val maxNotifications: Int,
    @Json(name = "purpose")         val purpose: String,
    @Json(name = "unit")            val unit: String = "Unit"
)
