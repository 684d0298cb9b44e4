package com.renvavex.core.domain.models

/**
 * Represents a delivery agreement with a delivery agent.
 *
 * @property id Unique identifier for the delivery agreement.
 * @property orderId Identifier of the associated order.
 * @property deliveryAgentId Identifier of the delivery agent.
 * @property status Current status of the delivery (enum).
 * @property estimatedDelivery Estimated delivery time.
 * @property actualDelivery Actual delivery time (nullable).
 * @property deliveryTerms Special delivery instructions.
 * @property deliveryConfirmation Confirmation status of delivery.
 */
data class DeliveryAgreement(
    val id: String,
    val orderId: String,
    val deliveryAgentId: String,
    val deliveryTerms: String,
    val estimatedDelivery: Long,
    val actualDelivery: Long?,
    val deliveryConfirmation: Boolean = false,
    val status: DeliveryStatus
)
