/*
 * Exposes LoanRequestUiState as a read-only StateFlow and loads it once on creation and again on
 * each Refresh event. loadData sets isLoading, then clears it together with any old error; if an
 * exception is thrown, isLoading is turned off and a message is stored instead.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoanRequestViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Only this class writes the state, while the screen reads uiState.
     */
    private val _uiState = MutableStateFlow(LoanRequestUiState())
    val uiState: StateFlow<LoanRequestUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun loadData() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoading = true)
                _uiState.value = _uiState.value.copy(isLoading = false, error = null)
            } catch (e: Exception) {
                // Clears isLoading so the screen leaves its loading state, and keeps e.message,
                // which prints as "null" when absent.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load data: ${e.message}"
                )
            }
        }
    }

    /**
     * A when on this sealed type has to cover every event, so a new event type needs a branch
     * here.
     */
    fun onEvent(event: LoanRequestEvent) {
        when (event) {
            is LoanRequestEvent.Refresh -> loadData()
        }
    }
}
