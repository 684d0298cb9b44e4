/*
 * Immutable snapshot of the order form data plus processing, error and result flags, changed only
 * by copying with new values.
 */
package com.renvavex.feature_orders.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.Product

data class CreateOrderState(
    val product: Product? = null,
    val agreement: Agreement? = null,
    val agreementId: String? = null,
    val notificationPurchaseId: String? = null,
    val quantity: String = "1",
    val deliveryDetails: String = "",
    val paymentMethod: String = "CHAPA",
    val isProcessing: Boolean = false,
    val error: String? = null,
    val orderSuccess: Boolean = false,
    val insufficientFunds: Boolean = false,
    val createdOrderId: String? = null
)
