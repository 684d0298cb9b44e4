/*
 * Holds the welcome screen status as a state flow that starts at Loading. Only this class can
 * write to the mutable flow, and screens collect the read-only view of it.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SupplierWelcomeViewModel @Inject constructor() : ViewModel() {
    // 1) State interno
    private val _uiState = MutableStateFlow<SupplierWelcomeState>(SupplierWelcomeState.Loading)
    // 2) Exposición inmutable
    val uiState: StateFlow<SupplierWelcomeState> = _uiState
}
