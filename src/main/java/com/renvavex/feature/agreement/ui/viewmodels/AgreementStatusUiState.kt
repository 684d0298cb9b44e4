package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

// --- State ---
data class AgreementStatusUiState(
    val isLoading: Boolean = false,
    val agreement: Agreement? = null,
    val status: String = "UNKNOWN",
    val error: String? = null
)
