/*
 * Hilt-injected view model that holds the welcome screen's state in a StateFlow, starting as
 * Loading.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class BankWelcomeViewModel @Inject constructor() : ViewModel() {
    /**
     * Private so that only this class can write it; collectors get the read-only view below.
     */
    private val _uiState = MutableStateFlow<BankWelcomeState>(BankWelcomeState.Loading)
    val uiState: StateFlow<BankWelcomeState> = _uiState
}
