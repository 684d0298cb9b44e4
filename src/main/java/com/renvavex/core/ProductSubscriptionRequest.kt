/*
 * Holds the fields of a product subscription request, which Moshi's generated adapter maps
 * one-to-one to JSON keys of the same names.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class ProductSubscriptionRequest(
    @param:Json(name = "userId") val userId: String,
    @param:Json(name = "productType") val productType: String,
    @param:Json(name = "amount") val amount: Int,
    @param:Json(name = "deliveryStatus") val deliveryStatus: String,
    @param:Json(name = "deliveryPlace") val deliveryPlace: String,
    @param:Json(name = "deliveryTime") val deliveryTime: String,
    @param:Json(name = "paymentMethod") val paymentMethod: String,
    @param:Json(name = "paymentTerm") val paymentTerm: String,
    @param:Json(name = "maxNotifications") val maxNotifications: Int,
    @param:Json(name = "purpose") val purpose: String
)
