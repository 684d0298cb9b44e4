/*
 * Immutable snapshot of the inquiry screen, in which every field has a default, so a no-argument
 * instance is empty and not loading.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.BuyerMatchAlert
import com.renvavex.core.domain.models.RankedSupplier

/**
 * isRanked is stored on its own and is not derived from whether rankedOffers is empty.
 */
data class BuyerInquiryState(
    val offers: List<BuyerMatchAlert> = emptyList(),
    val rankedOffers: List<RankedSupplier> = emptyList(),
    val isRanked: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isAgreementCreated: Boolean = false,
    val showAiPaymentDialog: Boolean = false,
    val aiServiceType: String? = null,
    /** True si el comprador solicitó un crédito bancario. */
    val requestedBankLoan: Boolean = false
)
