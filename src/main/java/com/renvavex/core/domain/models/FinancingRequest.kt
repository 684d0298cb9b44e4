/*
 * Holds a borrower's financing request, whose bank rate and terms stay null and status stays
 * PENDING unless set, with both timestamps defaulting to construction time.
 */
package com.renvavex.core.domain.models

data class FinancingRequest(
    val id: String,
    val borrowerId: String,
    val borrowerName: String,
    val requirementId: String?,
    val amountRequested: Double,
    val purpose: String,
    val durationMonths: Int,
    val collateralDetails: String?,
    val status: FinancingStatus = FinancingStatus.PENDING,
    val bankInterestRate: Double? = null,
    val bankTerms: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
