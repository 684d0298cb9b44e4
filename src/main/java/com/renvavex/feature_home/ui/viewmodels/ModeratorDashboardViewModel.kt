/*
 * Builds the moderator dashboard from three repository streams: flagged products, products
 * awaiting approval and pending user reports. Collection starts in init and rewrites the single
 * state flow on every combined emission, and the screen only reads uiState.
 */
package com.renvavex.feature_home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.UserReport
import com.renvavex.core.repository.ModeratorRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Counts of flagged and pending products and the pending user reports, for the moderator's
 * dashboard.
 */
data class ModeratorDashboardUiState(
    val flaggedCount: Int = 0,
    val pendingApprovalCount: Int = 0,
    val pendingReports: List<UserReport> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null
)

@HiltViewModel
class ModeratorDashboardViewModel @Inject constructor(
    private val moderatorRepository: ModeratorRepository
) : ViewModel() {

    /**
     * Starts with isLoading true from the data class default. That holds until all three streams
     * have emitted at least once, because combine waits for a first value from each.
     */
    private val _uiState = MutableStateFlow(ModeratorDashboardUiState())
    val uiState: StateFlow<ModeratorDashboardUiState> = _uiState.asStateFlow()

    init {
        // Each emission builds a fresh state, so an earlier error goes back to null. An exception
        // from a stream or from onEach reaches catch, which keeps the last counts, stores the
        // message and ends collection, so no later updates arrive.
        combine(
            moderatorRepository.getFlaggedProducts(),
            moderatorRepository.getPendingApprovalProducts(),
            moderatorRepository.getPendingReports()
        ) { flagged, pending, reports ->
            ModeratorDashboardUiState(
                flaggedCount = flagged.size,
                pendingApprovalCount = pending.size,
                pendingReports = reports,
                isLoading = false
            )
        }
            .onEach { _uiState.value = it }
            .catch { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
            .launchIn(viewModelScope)
    }
}
