/*
 * Exposes offer creation screen state as a read-only StateFlow and loads it once when the view
 * model is created, then again on each Refresh event. loadData launches a coroutine in
 * viewModelScope and replaces the state through copy, so fields a step does not name keep their
 * values.
 */
package com.renvavex.feature.supplier_workflow.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SupplierOfferCreationViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Only this class writes the state; the UI collects the read-only uiState.
     */
    private val _uiState = MutableStateFlow(SupplierOfferCreationUiState())
    val uiState: StateFlow<SupplierOfferCreationUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(
                    isLoading = true
                )

                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = null
                )
            } catch (e: Exception) {
                // On any Exception, clears loading and stores a message; a null exception message
                // appears in it as the text null.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load data: ${e.message}"
                )
            }
        }
    }


    fun onEvent(event: SupplierOfferCreationEvent) {
        when (event) {
            is SupplierOfferCreationEvent.Refresh -> loadData()
        }
    }
}
