/*
 * Holds a subscription's optional filter values as a record whose fields are all nullable, mapped
 * to and from JSON keys of the same names.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCriteria(
    @Json(name = "minPrice") val minPrice: Double?,
    @Json(name = "maxPrice") val maxPrice: Double?,
    @Json(name = "quantity") val quantity: Int?,
    @Json(name = "deliveryMethod") val deliveryMethod: String?,
    @Json(name = "paymentTerms") val paymentTerms: String?,
    @Json(name = "purpose") val purpose: String?
)
