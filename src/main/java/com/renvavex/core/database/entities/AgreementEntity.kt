/*
 * Room entity for one row of the "agreements" table, holding a deal between a buyer and a
 * supplier. Its columns cover goods and price, delivery location, each party's signature, payment
 * and escrow state, tax amounts and post-completion ratings. Status-like values are plain strings,
 * so the database does not restrict which states they hold.
 */
package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each Index covers a single column, so Room builds seven separate indexes and no composite index
 * for combined filters such as region plus zone.
 */
@Entity(
    tableName = "agreements",
    indices = [
        Index(value = ["buyerId"]),
        Index(value = ["supplierId"]),
        Index(value = ["status"]),
        Index(value = ["region"]),
        Index(value = ["zone"]),
        Index(value = ["woreda"]),
        Index(value = ["kebele"])
    ]
)
data class AgreementEntity(
    @PrimaryKey val id: String,
    val buyerId: String,
    val supplierId: String,
    val productDetails: String,
    val quantity: Int = 1,
    val unit: String = "Unit",
    val currency: String = "ETB",
    val amount: Double,
    val commission: Double = 0.0,
    val terms: String,
    val type: String,
    val deliveryPlace: String? = null,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val deliveryDetails: String,
    val status: String,
    val signedByBuyer: Boolean,
    val signedBySupplier: Boolean,
    val signedByBuyerAt: Long?,
    val signedBySupplierAt: Long?,
    val agreementDocumentUrl: String?,
    val bankLoanRequested: Boolean,
    val loanAmountRequested: Double?,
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
    val priceIncludesDelivery: Boolean = false,
    val initialPaymentPercent: Double = 0.0,
    val deferredPaymentDays: Int = 0
)
