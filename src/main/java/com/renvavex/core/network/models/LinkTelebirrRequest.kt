/*
 * Holds a user id and a telebirr account, serialized under the keys user_id and telebirr_account.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkTelebirrRequest(
  @Json(name = "user_id") val userId: String,
  @Json(name = "telebirr_account") val telebirrAccount: String,
)
