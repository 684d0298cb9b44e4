/*
 * Exposes a read-only StateFlow of SubscriptionManagementUiState. loadData runs once on
 * construction and again on each Refresh event. It runs in viewModelScope, so its work is
 * cancelled when the ViewModel is cleared.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class SubscriptionManagementViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SubscriptionManagementUiState())
    val uiState: StateFlow<SubscriptionManagementUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                // Each update copies the current state, so fields that are not named keep their
                // values.
                _uiState.value = _uiState.value.copy(isLoading = true)
                _uiState.value = _uiState.value.copy(isLoading = false, error = null)
            } catch (e: Exception) {
                // An exception from the try block ends loading and stores its message, which reads
                // "null" when the exception has no message.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load data: ${e.message}"
                )
            }
        }
    }

    fun onEvent(event: SubscriptionManagementEvent) {
        // Only Refresh triggers a reload; any other event is ignored.
        when (event) {
            is SubscriptionManagementEvent.Refresh -> {
                loadData()
            }
            else -> {}
        }
    }
}
