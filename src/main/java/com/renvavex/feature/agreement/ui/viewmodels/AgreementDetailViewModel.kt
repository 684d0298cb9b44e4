/*
 * Hilt-provided view model that keeps agreement detail screen state, starting as Loading.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@dagger.hilt.android.lifecycle.HiltViewModel
class AgreementDetailViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow<AgreementDetailState>(AgreementDetailState.Loading)
    /**
     * Read-only view of the same flow, so only this class can change it.
     */
    val uiState: StateFlow<AgreementDetailState> = _uiState
}
