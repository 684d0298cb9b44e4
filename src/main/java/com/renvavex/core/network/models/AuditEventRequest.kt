package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Audit Event
*
* @property eventType The type of the event being audited.
* @property entityId The ID of the entity being audited.
* @property userId The ID of the user performing the event.
* @property data The data associated with the event.
* @property hash The hash of the data.
* @property timestamp The timestamp of the event.
*/
@JsonClass(generateAdapter = true)
public data class AuditEventRequest(
  @Json(name = "event_type")
  public val eventType: String,
  @Json(name = "entity_id")
  public val entityId: String,
  @Json(name = "user_id")
  public val userId: String,
  @Json(name = "data")
  public val `data`: String,
  @Json(name = "hash")
  public val hash: String,
  @Json(name = "timestamp")
  public val timestamp: Long,
)
