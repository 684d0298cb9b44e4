/*
 * Holds one buyer requirement matched to a supplier, with the product, quantity, price bounds,
 * coarse location levels, urgency, two timestamps and an optional supplier response.
 */
package com.renvavex.core.domain.models

/**
 * Being a data class, it compares by value and is changed only through copy; the zone, woreda,
 * kebele and supplierResponse fields default to null when omitted.
 */
data class BuyerMatchAlert(
  val id: String,
  val supplierId: String,
  val buyerRequirementId: String,
  val anonymousBuyerId: String,
  val category: String,
  val productName: String,
  val quantity: Int,
  val unit: String,
  val priceRangeMin: Double?,
  val priceRangeMax: Double?,
  val priceTarget: Double?,
  val generalLocationRegion: String,
  val generalLocationZone: String? = null,
  val generalLocationWoreda: String? = null,
  val generalLocationKebele: String? = null,
  val urgency: Urgency,
  val createdAt: Long,
  val expiresAt: Long,
  val supplierResponse: SupplierResponse? = null
)
