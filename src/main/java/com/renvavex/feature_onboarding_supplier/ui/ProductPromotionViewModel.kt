/*
 * Holds the product promotion screen's state in a StateFlow and runs a load when created and on
 * each Refresh event. The screen observes uiState and sends events through onEvent. loadData
 * writes each change by copying the current state, so fields it does not name keep their values.
 * Each load runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.renvavex.feature_onboarding_supplier.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductPromotionViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    
    private val _uiState = MutableStateFlow(ProductPromotionUiState())
    val uiState: StateFlow<ProductPromotionUiState> = _uiState.asStateFlow()
    
    init {
        loadData()
    }
    
    fun loadData() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoading = true)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = null
                )
            } catch (e: Exception) {
                // Any exception inside the try ends loading and stores a message that starts with
                // "Failed to load data:". If the exception has a null message, the text ends in
                // "null".
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load data: ${e.message}"
                )
            }
        }
    }
    
    fun onEvent(event: ProductPromotionEvent) {
        when (event) {
            is ProductPromotionEvent.Refresh -> loadData()
        }
    }
}
