/*
 * A Room row in delivery_agreements linking one order to a delivery agent, with estimated and
 * optional actual delivery times.
 */
package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "delivery_agreements")
data class DeliveryAgreementEntity(
    @PrimaryKey
    val id: String,
    val orderId: String,
    val deliveryAgentId: String,
    val deliveryTerms: String,
    val estimatedDelivery: Long,
    val actualDelivery: Long?,
    val deliveryConfirmation: Boolean,
    val status: String
)
