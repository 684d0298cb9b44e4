/*
 * Holds one buyer–supplier agreement as decoded from JSON by Moshi into an immutable data class,
 * covering parties, product and pricing, signatures, hold and fee amounts, escrow, ratings and tax
 * details. Timestamps and statuses stay as raw strings, so any parsing or status checks are left
 * to whoever reads these values.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses a constructor default only when the key is absent. A missing
 * "currency" becomes "ETB", but "currency": null gives null because the type is nullable. A
 * missing or null "quantity" on a non-null field with no default, such as "amount", throws
 * JsonDataException, while "quantity": null throws even though a default exists. The tax fields
 * default to null, so payloads without them still parse. The "completedAt" key matches its
 * property name, so that key is read even with the getter-targeted annotation.
 */
@JsonClass(generateAdapter = true)
data class AgreementResponse(
    @Json(name = "id") val id: String,
    @Json(name = "buyerId") val buyerId: String,
    @Json(name = "buyerName") val buyerName: String,
    @Json(name = "supplierId") val supplierId: String,
    @Json(name = "supplierName") val supplierName: String,
    @Json(name = "productDetails") val productDetails: String,
    @Json(name = "quantity") val quantity: Int = 1,
    @Json(name = "unit") val unit: String = "Unit",
    @Json(name = "currency") val currency: String? = "ETB",
    @Json(name = "amount") val amount: Double,
    @Json(name = "terms") val terms: String,
    @Json(name = "type") val type: String?,
    
    @Json(name = "agreementDocumentUrl") val agreementDocumentUrl: String?,
    @Json(name = "bankLoanRequested") val bankLoanRequested: Boolean?,
    @Json(name = "loanAmountRequested") val loanAmountRequested: Double?,
    @Json(name = "deliveryDetails") val deliveryDetails: String,
    
    @Json(name = "status") val status: String,
    @Json(name = "signedByBuyer") val signedByBuyer: Boolean,
    @Json(name = "signedBySupplier") val signedBySupplier: Boolean,
    @Json(name = "signedByBuyerAt") val signedByBuyerAt: String?,
    @Json(name = "signedBySupplierAt") val signedBySupplierAt: String?,
    
    @Json(name = "telebirrHoldId") val telebirrHoldId: String?,
    @Json(name = "holdAmount") val holdAmount: Double,
    @Json(name = "serviceFee") val serviceFee: Double,
    @Json(name = "totalAmount") val totalAmount: Double,
    
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "paymentStatus") val paymentStatus: String?,
    @Json(name = "deliveryStatus") val deliveryStatus: String?,
    @Json(name = "sharedWithBanks") val sharedWithBanks: List<String>,
    
    @Json(name = "escrowAmount") val escrowAmount: Double?,
    @Json(name = "escrowHoldId") val escrowHoldId: String?,
    @Json(name = "escrowStatus") val escrowStatus: String?,
    
    @Json(name = "qualityRating") val qualityRating: Int?,
    @Json(name = "deliveryRating") val deliveryRating: Int?,
    @Json(name = "supplierRating") val supplierRating: Int?,
    @Json(name = "buyerComments") val buyerComments: String?,
    @get:Json(name = "completedAt") val completedAt: String?,
    
    @Json(name = "taxpayerId") val taxpayerId: String? = null,
    @Json(name = "taxAmount") val taxAmount: Double? = null,
    @Json(name = "isTaxReported") val isTaxReported: Boolean? = null
)
