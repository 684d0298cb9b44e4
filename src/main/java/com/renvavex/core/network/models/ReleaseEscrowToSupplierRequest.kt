/*
 * Holds three required string identifiers, for the escrow, the agreement and the releasing user,
 * under JSON keys of the same names.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReleaseEscrowToSupplierRequest(
  @Json(name = "escrowId")
  public val escrowId: String,
  @Json(name = "agreementId")
  public val agreementId: String,
  @Json(name = "releasedByUserId")
  public val releasedByUserId: String,
)
