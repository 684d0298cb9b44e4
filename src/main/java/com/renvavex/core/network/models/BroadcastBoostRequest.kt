package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload for a Broadcast Boost campaign.
 *
 * Only [region] is required; all other fields are optional.
 */
@JsonClass(generateAdapter = true)
data class BroadcastBoostRequest(
  // -------------------------------------------------------------------------
  // Optional identity fields
  // -------------------------------------------------------------------------

  /**
   * Product type.
   */
  @Json(name = "productType")
  val productType: String?,

  /**
   * Product id.
   */
  @Json(name = "productId")
  val productId: String?,

  /**
   * Target location name.
   */
  @Json(name = "targetLocationName")
  val targetLocationName: String?,

  // -------------------------------------------------------------------------
  // Targeting hierarchy
  // -------------------------------------------------------------------------

  /**
   * Required. Region name.
   */
  @Json(name = "region")
  val region: String,

  /**
   * Optional zone.
   */
  @Json(name = "zone")
  val zone: String?,

  /**
   * Optional woreda.
   */
  @Json(name = "woreda")
  val woreda: String?,

  /**
   * Optional kebele.
   */
  @Json(name = "kebele")
  val kebele: String?,

  // -------------------------------------------------------------------------
  // Optional content
  // -------------------------------------------------------------------------

  /**
   * Optional title.
   */
  @Json(name = "title")
  val title: String?,

  /**
   * Optional body.
   */
  @Json(name = "body")
  val body: String?,
)
