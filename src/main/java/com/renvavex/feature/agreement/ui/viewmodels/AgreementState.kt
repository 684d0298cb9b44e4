/*
 * Snapshot of agreement screen data: loaded agreements and the selected one, loading and error
 * flags, delivery and escrow details, and counterparty information.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

/**
 * Every field has a default, so AgreementState() is an empty, not-loading state with pending
 * status, escrow not set up and a seven-day delivery estimate; change it through copy.
 */
data class AgreementState(
    val agreements: List<Agreement> = emptyList(),
    val selectedAgreement: Agreement? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentUserId: String? = null,

    val deliveryTerms: String = "",
    val selectedDeliveryAgentId: String? = null,
    val selectedDeliveryAgentName: String = "",
    val estimatedDelivery: String = "Within 7 business days",
    val escrowStatus: EscrowStatus = EscrowStatus.NOT_SETUP,
    val agreementStatus: AgreementStatus = AgreementStatus.PENDING,
    val isAiAssistedPaid: Boolean = false,
    val aiAnalysisResult: String? = null,

    val supplierName: String? = null,
    val supplierCode: String? = null,
    val counterpartyName: String? = null,
    val counterpartyRole: String? = null,
    val counterpartyPhone: String? = null,
    val counterpartyVerified: Boolean = false
)
