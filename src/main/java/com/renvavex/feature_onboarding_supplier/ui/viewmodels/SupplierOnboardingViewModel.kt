/*
 * Keeps the supplier onboarding form state and changes it in response to screen events. Each field
 * event copies the current state with only that value replaced. A save sets the loading flag,
 * waits in a coroutine in the view model's scope, then clears the flag again. Every change goes
 * through updateStateFlow from the base class.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SupplierOnboardingViewModel @Inject constructor()
    : BaseViewModel<SupplierUiState, SupplierOnboardingEvent>(SupplierUiState()) {

    override fun onEvent(event: SupplierOnboardingEvent) {
        when (event) {
            is SupplierOnboardingEvent.ProductTypeChanged ->
                updateStateFlow { it.copy(productType = event.productType) }
            is SupplierOnboardingEvent.PromotionWeeksChanged ->
                updateStateFlow { it.copy(promotionWeeks = event.weeks) }
            SupplierOnboardingEvent.SavePromotion -> savePromotion()
        }
    }

    private fun savePromotion() {
        // The flag is set before the coroutine starts, so it stays on for the whole wait.
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                delay(500)
                updateStateFlow { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // On failure the flag is still cleared, and the exception message, which may be
                // null, is stored as the error.
                updateStateFlow { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
}

/**
 * Forwards to the coroutines delay function, with time in milliseconds.
 */
private suspend fun delay(time: Long) { kotlinx.coroutines.delay(time) }
