/*
 * Holds the dashboard status as a StateFlow that starts at Loading. The mutable flow stays
 * private, and observers read it only through the read-only uiState.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AIMatchingDashboardViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow<AIMatchingDashboardState>(AIMatchingDashboardState.Loading)
    val uiState: StateFlow<AIMatchingDashboardState> = _uiState
}
