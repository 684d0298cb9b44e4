/*
 * Holds app-wide settings parsed from JSON: fees, a hold percentage, notification and
 * product-amount limits, supported regions and categories, a version string and a maintenance
 * flag. Every property is declared non-null with no default, so each key must be present to
 * construct it.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigResponse(
    @Json(name = "notificationFee") val notificationFee: Double,
    @Json(name = "priceInfoFee") val priceInfoFee: Double,
    @Json(name = "promotionFee") val promotionFee: Double,
    @Json(name = "telebirrHoldPercentage") val telebirrHoldPercentage: Double,
    @Json(name = "maxNotificationDays") val maxNotificationDays: Int,
    @Json(name = "maxNotificationLimit") val maxNotificationLimit: Int,
    @Json(name = "minProductAmount") val minProductAmount: Int,
    @Json(name = "maxProductAmount") val maxProductAmount: Int,
    @Json(name = "supportedRegions") val supportedRegions: List<String>,
    @Json(name = "supportedCategories") val supportedCategories: List<String>,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "maintenanceMode") val maintenanceMode: Boolean
)
