/*
 * Exposes flagged and pending-approval products to the moderation screen as one StateFlow, and
 * sends moderation decisions to ModeratorRepository. Loading starts on construction and keeps
 * collecting both repository flows for the ViewModel's lifetime. The action methods only write
 * through the repository and never touch the state, so any change the screen sees arrives through
 * those flows.
 */
package com.renvavex.feature_home.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.ModeratorRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ContentModerationViewModel @Inject constructor(
    private val moderatorRepository: ModeratorRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ContentModerationUiState())
    val uiState: StateFlow<ContentModerationUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // Set before the coroutine starts, so collectors see the loading flag even before either
        // repository flow emits.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // combine waits until both flows have emitted once, then rebuilds the whole state
                // on every later emission of either, which also clears any earlier error.
                combine(
                    moderatorRepository.getFlaggedProducts(),
                    moderatorRepository.getPendingApprovalProducts()
                ) { flagged, pending ->
                    ContentModerationUiState(
                        flaggedProducts = flagged,
                        pendingApprovalProducts = pending,
                        isLoading = false,
                        error = null
                    )
                }.collect { state ->
                    _uiState.value = state
                }
            } catch (e: Exception) {
                // Keeps whichever lists were last shown and falls back to a fixed text when the
                // exception has no message.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load moderation data") }
            }
        }
    }

    fun approveProduct(productId: String) {
        viewModelScope.launch {
            moderatorRepository.updateProductModeration(productId, "approved", false)
        }
    }

    fun rejectProduct(productId: String) {
        viewModelScope.launch {
            moderatorRepository.updateProductModeration(productId, "rejected", false)
        }
    }

    fun flagProduct(productId: String) {
        viewModelScope.launch {
            moderatorRepository.updateProductModeration(productId, "flagged", true)
        }
    }

    /**
     * Sends the same values as approveProduct, so clearing a flag also marks the product approved.
     */
    fun removeFlag(productId: String) {
        viewModelScope.launch {
            moderatorRepository.updateProductModeration(productId, "approved", false)
        }
    }
}
