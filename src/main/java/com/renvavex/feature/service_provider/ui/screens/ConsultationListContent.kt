package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Brush

import com.renvavex.core.domain.models.ConsultationResult
import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationUiState

// List shown inside the screen's Box: a header bound to the live UI state, then the agreement entry for the result.
@Composable
internal fun BoxScope.ConsultationListContent(
    accentGradient: Brush,
    stateDelegate: State<ConsultationUiState>,
    result: ConsultationResult,
    onNavigateToAgreement: (String, String, Double, String) -> Unit,
) {
    // The delegated read happens inside the header item, so that item recomposes whenever the
    // state changes.
    val state by stateDelegate
    // Captures the BoxScope receiver, because inside the item lambda `this` refers to the list
    // item scope instead.
    val boxScope = this
    LazyColumn {
        item { AiConsultationHeaderItem(boxScope, accentGradient, state) }

        item { AiConsultationAgreementItem(result, onNavigateToAgreement) }
    }
}
