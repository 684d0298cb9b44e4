/*
 * Immutable snapshot of a bank dashboard's state: counts, a disbursed total, two Agreement lists,
 * flags and an optional error, defaulting to zero, empty, false or null.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

/**
 * Updates go through copy, so any field not passed keeps its previous value.
 */
data class BankDashboardUiState(
    val pendingLoansCount: Int = 0,
    val activeAgreementsCount: Int = 0,
    val totalDisbursed: Double = 0.0,
    
    val agreementProspects: List<Agreement> = emptyList(),
    val activeApplications: List<Agreement> = emptyList(),
    
    val isProMember: Boolean = false,
    val isLoading: Boolean = false,
    val isAiMatchingEnabled: Boolean = false,
    val remainingNotifications: Int? = null,
    val maxNotifications: Int? = null,
    val error: String? = null
)
