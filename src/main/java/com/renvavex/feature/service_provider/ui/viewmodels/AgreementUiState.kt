package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

/**
 * UI state for the agreement screens.
 *
 * @property agreement The current agreement object
 * @property negotiationTerms Terms of the negotiation
 * @property negotiationAmount Amount for the agreement
 * @property isLoading Whether a loading operation is in progress
 * @property error Error message if any operation failed
 * @property isAgreementCreated Whether a new agreement was created
 * @property isAgreementSigned Whether the agreement was signed
 */
data class AgreementUiState(
    val agreement: Agreement? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val negotiationTerms: String = "",
    val negotiationAmount: Double = 0.0,
    val isAgreementCreated: Boolean = false,
    val isAgreementSigned: Boolean = false
)
