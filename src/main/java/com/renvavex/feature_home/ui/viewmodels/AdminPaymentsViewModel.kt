/*
 * Streams every payment transaction from the DAO, combines it with the current search text, and
 * publishes the filtered list plus status metrics as one state object. loadData runs once from
 * init and keeps collecting in viewModelScope. onSearchQueryChanged only writes the query flow,
 * which makes combine rebuild the state from the latest transactions. Each emission replaces the
 * whole state, so error returns to null.
 */
package com.renvavex.feature_home.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.database.dao.PaymentDao
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AdminPaymentsViewModel @Inject constructor(
    private val paymentDao: PaymentDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(AdminPaymentsUiState())
    val uiState: StateFlow<AdminPaymentsUiState> = _uiState.asStateFlow()

    /**
     * Holds the live query; uiState.searchQuery only mirrors it after combine emits.
     */
    private val _searchQuery = MutableStateFlow("")

    init {
        loadData()
    }

    private fun loadData() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                combine(paymentDao.getAllTransactions(), _searchQuery) { transactions, query ->
                    val filtered = transactions.filter { tx ->
                        tx.transactionId.contains(query, ignoreCase = true) ||
                        tx.userId.contains(query, ignoreCase = true) ||
                        tx.metadata?.contains(query, ignoreCase = true) == true
                    }

                    // Compute metrics
                    var volume = 0.0
                    var successful = 0
                    var pending = 0
                    var failed = 0

                    // Metrics come from all transactions, not the filtered list, so searching
                    // never changes the totals. Other statuses are not counted. Example: 10
                    // COMPLETED, 5 PENDING and 7 COMPLETED give volume 17, successful 2 and
                    // pending 1.
                    transactions.forEach { tx ->
                        when (tx.status.name) {
                            "COMPLETED" -> {
                                successful++
                                volume += tx.amount
                            }
                            "PENDING" -> pending++
                            "FAILED" -> failed++
                        }
                    }

                    AdminPaymentsUiState(
                        transactions = filtered,
                        searchQuery = query,
                        totalVolume = volume,
                        successfulCount = successful,
                        pendingCount = pending,
                        failedCount = failed,
                        isLoading = false
                    )
                }.collect { newState ->
                    _uiState.value = newState
                }
            } catch (e: Exception) {
                // Collection has ended by this point, so later search changes no longer update the
                // state.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load transactions") }
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }
}
