/*
 * Computes system-wide counts by merging live streams of users, active products, transactions and
 * logged events into one UI state. Loading starts from init and runs in viewModelScope. Each
 * emission from any source rebuilds the whole state, and a thrown exception ends collection and
 * records a message instead.
 */
package com.renvavex.feature_home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.database.dao.AnalyticsDao
import com.renvavex.core.database.dao.PaymentDao
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SystemAnalyticsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val productRepository: ProductRepository,
    private val paymentDao: PaymentDao,
    private val analyticsDao: AnalyticsDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(SystemAnalyticsUiState())
    val uiState: StateFlow<SystemAnalyticsUiState> = _uiState.asStateFlow()

    init {
        loadAnalytics()
    }

    private fun loadAnalytics() {
        // Loading is flagged before the coroutine starts and stays true until all four sources
        // have emitted, because combine waits for a first value from each.
        _uiState.update { it.copy(isLoading = true) }
        
        viewModelScope.launch {
            // Users are split by the name of their userType, so a user whose type name matches
            // none of the four strings counts toward totalUsers only.
            try {
                // Combine multiple flows to get system-wide stats
                combine(
                    userRepository.observeUsers(),
                    productRepository.getAllActiveProducts(),
                    paymentDao.getAllTransactions(),
                    analyticsDao.getAllEvents()
                ) { users, products, transactions, events ->
                    SystemAnalyticsUiState(
                        totalUsers = users.size,
                        buyerCount = users.count { it.userType.name == "BUYER" },
                        supplierCount = users.count { it.userType.name == "SUPPLIER" },
                        bankCount = users.count { it.userType.name == "BANK" },
                        delivererCount = users.count { it.userType.name == "DELIVERER" },
                        totalProducts = products.size,
                        totalTransactions = transactions.size,
                        totalLogEvents = events.size,
                        isLoading = false
                    )
                }.collect { state ->
                    _uiState.value = state
                }
            } catch (e: Exception) {
                // This runs if any source throws; collection stops, and copy keeps the last counts
                // beside the error message.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load system analytics") }
            }
        }
    }
}
