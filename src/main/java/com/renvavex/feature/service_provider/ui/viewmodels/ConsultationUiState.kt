package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.models.ConsultationResult

/**
 * The consultation's query as typed, its result once it has run, and the progress and error.
 */
data class ConsultationUiState(
    val query: String = "",
    val isLoading: Boolean = false,
    val result: ConsultationResult? = null,
    val error: String? = null
)
