package com.renvavex.feature.supplier_workflow.ui.viewmodels

import com.renvavex.core.domain.models.Order

/**
 * Immutable order-screen snapshot, changed through copy(). Every payment-block field uses null to
 * mean no block, so set or clear all four together.
 */
data class SupplierOrderManagementState(
    val orders: List<Order> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    /** One-Click-Fulfillment state. */
    val fulfillmentStatus: FulfillmentStatus = FulfillmentStatus.IDLE,
    /** Order id currently being processed. */
    val processingOrderId: String? = null,
    /** Blocking payment: reason the payment is blocked. Null = no block. */
    val paymentBlockedReason: String? = null,
    /** Amount required for the blocked payment. Null = no block. */
    val paymentAmountRequired: Double? = null,
    /** Amount already paid. Null = no block. */
    val paymentAmountConfirmed: Double? = null,
    /** The order that was blocked. Null = no block. */
    val blockedOrder: Order? = null,
)
