/*
 * Holds one buyer–supplier agreement as an immutable value: product, quantity and price,
 * structured location fields, signing flags and times, payment, escrow, tax and rating data. As a
 * data class, its equality and hashCode cover every property, and an updated agreement is made
 * with copy() rather than by mutation.
 */
package com.renvavex.core.domain.models

/**
 * status, paymentStatus, deliveryStatus and escrowStatus are plain strings, so nothing here limits
 * their values. Nothing ties a signed flag to its timestamp either, so callers must keep them
 * consistent. Optional fields default to null and money fields to 0.0, while currency defaults to
 * ETB and escrowStatus to NOT_SETUP.
 */
data class Agreement(
    val id: String,
    val buyerId: String,
    val supplierId: String,
    val productDetails: String,
    val quantity: Int,
    val unit: String,
    val currency: String = "ETB",
    val amount: Double,
    val terms: String,
    val type: AgreementType,
    val deliveryPlace: String? = null,
    
    // Structured Ethiopia Location
    val region: String? = null,
    val cityAdministration: String? = null,
    val majorUrbans: String? = null,
    val regionCapitalCity: String? = null,
    val city: String? = null,
    val zone: String? = null,
    val zoneTown: String? = null,
    val woreda: String? = null,
    val woredaTown: String? = null,
    val kebele: String? = null,
    
    val deliveryDetails: String,
    val status: String,
    val signedByBuyer: Boolean,
    val signedBySupplier: Boolean,
    val signedByBuyerAt: Long?,
    val agreementDocumentUrl: String?,
    val bankLoanRequested: Boolean,
    val loanAmountRequested: Double? = null,
    val signedBySupplierAt: Long?,
    val telebirrHoldAmount: Double?,
    val serviceFee: Double?,
    val paymentStatus: String? = null,
    val deliveryStatus: String? = null,
    val productId: String? = null,
    val delivererId: String? = null,
    val aiAssistedTerms: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val escrowAmount: Double = 0.0,
    val escrowHoldId: String? = null,
    val escrowStatus: String = "NOT_SETUP",
    val qualityRating: Int? = null,
    val deliveryRating: Int? = null,
    val supplierRating: Int? = null,
    val buyerComments: String? = null,
    val completedAt: Long? = null,
    val taxpayerId: String? = null,
    val baseAmount: Double = 0.0,
    val taxAmount: Double = 0.0,
    val withholdingAmount: Double = 0.0,
    val platformFeeRate: Double = 0.0,
    val isTaxReported: Boolean = false,
    val renvavexGroupId: String? = null,
    val initialPaymentPercent: Double = 0.0,
    val deferredPaymentDays: Int = 0,
    val commission: Double = 0.0,
    val priceIncludesDelivery: Boolean = false
)
