/*
 * Groups one financing request with the escrow, withholding, fee and risk data shown alongside it.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.FinancingRequest

/**
 * linkedAgreement may be null.
 */
data class RiskAnalysisProfile(
    val request: FinancingRequest,
    val linkedAgreement: Agreement?,
    val escrowCoverageStatus: EscrowCoverageType,
    val withholdingSecured: Boolean,
    val platformReferralFee: Double,
    val riskRating: RiskRatingLevel
)
