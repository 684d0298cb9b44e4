/*
 * Holds the product criteria that Moshi maps through a generated adapter, each JSON key matching
 * its property name. Only purpose may be null; the other eight fields are required.
 */
package com.renvavex.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCriteria(
    @Json(name = "type")              val type: String,
    @Json(name = "amount")            val amount: Int,
    @Json(name = "deliveryStatus")    val deliveryStatus: String,
    @Json(name = "deliveryPlace")     val deliveryPlace: String,
    @Json(name = "deliveryTime")      val deliveryTime: String,
    @Json(name = "paymentMethod")     val paymentMethod: String,
    @Json(name = "paymentTerm")       val paymentTerm: String,
    @Json(name = "maxNotifications")  val maxNotifications: Int,
    @Json(name = "purpose")           val purpose: String?
)
