package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

// What the UI renders
data class EnhancedAgreementUiState(
    val isLoading: Boolean = false,
    val agreements: List<Agreement> = emptyList(),
    val pending: List<Agreement> = emptyList(),
    val active: List<Agreement> = emptyList(),
    val completed: List<Agreement> = emptyList(),
    val error: String? = null
)
