/*
 * Turns the analytics DAO's events into audit log screen state, filtered by a search query. The
 * init block starts one coroutine that combines the DAO's event flow with the query flow. Each new
 * event list or query change re-runs the filter and replaces the whole state. onSearchQueryChanged
 * only writes the query flow.
 */
package com.renvavex.feature_home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.database.dao.AnalyticsDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AuditLogsViewModel @Inject constructor(
    private val analyticsDao: AnalyticsDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(AuditLogsUiState())
    val uiState: StateFlow<AuditLogsUiState> = _uiState.asStateFlow()
    
    private val _searchQuery = MutableStateFlow("")

    init {
        loadLogs()
    }

    private fun loadLogs() {
        // Loading stays true until the first combined emission sets it false.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val eventsFlow = analyticsDao.getAllEvents()

                combine(eventsFlow, _searchQuery) { events, query ->
                    var filtered = events
                    // An empty query keeps every event; otherwise the query "log" matches an
                    // eventName of "Login", because matching ignores case.
                    if (query.isNotEmpty()) {
                        filtered = filtered.filter {
                            it.eventName.contains(query, ignoreCase = true) || 
                            it.userId.contains(query, ignoreCase = true) ||
                            it.params.toString().contains(query, ignoreCase = true)
                        }
                    }
                    
                    // State is built fresh, not copied, so fields not set here take their
                    // defaults.
                    AuditLogsUiState(
                        logs = filtered,
                        searchQuery = query,
                        isLoading = false
                    )
                }.collect { state ->
                    _uiState.value = state
                }
                
            } catch (e: Exception) {
                // Once this runs the coroutine ends, so later query changes no longer reach
                // uiState.
                _uiState.update { it.copy(error = e.message ?: "Failed to load audit logs", isLoading = false) }
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }
}
