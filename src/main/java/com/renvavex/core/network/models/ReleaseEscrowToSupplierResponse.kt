/*
 * success is a required Boolean. message, transferRef and netAmount may be null, and the last two
 * default to null when not passed to the constructor.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReleaseEscrowToSupplierResponse(
  @Json(name = "success")
  public val success: Boolean,
  @Json(name = "message")
  public val message: String?,
  @Json(name = "transferRef")
  public val transferRef: String? = null,
  @Json(name = "netAmount")
  public val netAmount: Double? = null,
)
