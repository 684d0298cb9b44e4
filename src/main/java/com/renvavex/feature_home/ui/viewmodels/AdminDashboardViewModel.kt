/*
 * Feeds admin dashboard state from live user and revenue streams into a read-only StateFlow;
 * loading begins at construction and each combined emission replaces the whole state.
 */
package com.renvavex.feature_home.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AdminDashboardViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val revenueRepository: RevenueRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(AdminDashboardUiState())
    val uiState: StateFlow<AdminDashboardUiState> = _uiState.asStateFlow()

    init {
        loadSystemPulse()
    }

    fun loadSystemPulse() {
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                // Emits only after both flows have emitted, then on every emission from either;
                // collect suspends while they stay open.
                combine(
                    userRepository.observeUsers(),
                    revenueRepository.observeAllRevenue()
                ) { users, revenues ->
                    val totalUsers = users.size
                    // Amounts 10.0 and 2.5 give 12.5; no revenues give 0.0.
                    val totalRev = revenues.sumOf { it.amount }
                    
                    // Built fresh rather than copied, so health fields return to defaults and
                    // errors clear.
                    AdminDashboardUiState(
                        activeUsersCount = totalUsers,
                        totalRevenue = totalRev,
                        isLoading = false
                    )
                }.collect { newState ->
                    _uiState.value = newState
                }
            } catch (e: Exception) {
                // Keeps the last counts; a null exception message falls back to the fixed text.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load system pulse") }
            }
        }
    }
}
