package com.renvavex.core.domain.models

/**
 * Currency defaults to the ISO 4217 code ETB; taxAmount starts at 0.0 and isTaxReported false
 * until reported.
 */
data class FinancialTransaction(
    val id: String,
    val type: TransactionType,
    val amount: Double,
    val currency: String = "ETB",
    val date: Long,
    val description: String,
    val status: String,
    val relatedEntityId: String? = null,
    val isBankFinanced: Boolean = false,
    
    val deliveryStatus: String? = null,
    val paymentStatus: String? = null,
    val taxpayerId: String? = null, // For tax tracking
    val taxAmount: Double = 0.0, // Tax for this transaction
    val isTaxReported: Boolean = false // If this transaction has been reported
)
