/*
 * Holds the promotion screen's state as three observable flows: the promotion list state, the
 * latest validation result and the code last sent for validation. Loading starts at construction
 * and runs again on refresh or after a successful apply. Validation and apply each run in their
 * own coroutine. Exceptions from the use cases are turned into state values instead of being
 * thrown.
 */
package com.renvavex.feature.promotion.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.feature.promotion.domain.models.PromotionValidationResult
import com.renvavex.feature.promotion.domain.usecases.ApplyPromotionUseCase
import com.renvavex.feature.promotion.domain.usecases.GetActivePromotionsUseCase
import com.renvavex.feature.promotion.domain.usecases.ValidatePromotionUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class PromotionViewModel @Inject constructor(
    private val getActivePromotionsUseCase: GetActivePromotionsUseCase,
    private val validatePromotionUseCase: ValidatePromotionUseCase,
    private val applyPromotionUseCase: ApplyPromotionUseCase
) : ViewModel() {
    /**
     * Starts as Loading and is written only by loadActivePromotions and applyPromotion.
     */
    private val _uiState = MutableStateFlow<PromotionUiState>(PromotionUiState.Loading)
    val uiState: StateFlow<PromotionUiState> = _uiState.asStateFlow()

    private val _validationResult = MutableStateFlow<PromotionValidationResult?>(null)
    val validationResult: StateFlow<PromotionValidationResult?> = _validationResult.asStateFlow()

    /**
     * An empty string means no code is selected, which clearValidation restores.
     */
    private val _selectedPromotionCode = MutableStateFlow<String>("")
    val selectedPromotionCode: StateFlow<String> = _selectedPromotionCode.asStateFlow()
    
    init {
        loadActivePromotions()
    }

    fun loadActivePromotions() {
        viewModelScope.launch {
            _uiState.value = PromotionUiState.Loading
            try {
                getActivePromotionsUseCase()
                .collect { promotions ->
                    _uiState.value = if (promotions.isEmpty()) {
                        PromotionUiState.Empty
                    } else {
                        PromotionUiState.Success(promotions)
                    }
                }
            } catch (e: Exception) {
                // The generic text is used only when the exception has no message.
                _uiState.value = PromotionUiState.Error(e.message ?: "Failed to load promotions")
            }
        }
    }

    fun validatePromotion(code: String, orderAmount: Double = 0.0) {
        viewModelScope.launch {
            // Set before the use case runs, so the attempted code is shown even when validation
            // throws.
            _selectedPromotionCode.value = code
            
            try {
                val result = validatePromotionUseCase(code, orderAmount)
                _validationResult.value = result
            } catch (e: Exception) {
                // A thrown error becomes an invalid result, so observers only ever read one result
                // type.
                _validationResult.value = PromotionValidationResult(
                    isValid = false,
                    errorMessage = "Validation failed: ${e.message}"
                )
            }
        }
    }

    fun applyPromotion(promotionId: String) {
        viewModelScope.launch {
            try {
                // The list reloads only if applying returns without throwing.
                applyPromotionUseCase(promotionId)
                // Refresh promotions list
                loadActivePromotions()
            } catch (e: Exception) {
                // On failure, Error replaces whatever list state was showing.
                _uiState.value = PromotionUiState.Error("Failed to apply promotion: ${e.message}")
            }
        }
    }
    
    fun clearValidation() {
        // Both flows go back to their initial values.
        _validationResult.value = null
        _selectedPromotionCode.value = ""
    }

    fun refreshPromotions() {
        loadActivePromotions()
    }
}
