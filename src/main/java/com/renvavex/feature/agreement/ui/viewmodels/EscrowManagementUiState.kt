package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

/**
 * The defaults match what loadData shows when the repository returns no agreement.
 */
data class EscrowManagementUiState(
    val isLoading: Boolean = false,
    val agreement: Agreement? = null,
    val escrowAmount: Double = 0.0,
    val escrowStatus: String = "NOT_SETUP", // NOT_SETUP, HELD, RELEASED, CANCELLED (just cancelled), REFUNDED (as stored)
    val isSuccess: Boolean = false,
    val error: String? = null
)
