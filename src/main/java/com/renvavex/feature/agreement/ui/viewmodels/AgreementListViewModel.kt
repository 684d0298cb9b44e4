/*
 * Hilt-provided view model keeping agreement list screen state in a flow that begins as Loading;
 * observers read it through uiState.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@dagger.hilt.android.lifecycle.HiltViewModel
class AgreementListViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow<AgreementListState>(AgreementListState.Loading)
    val uiState: StateFlow<AgreementListState> = _uiState
}
