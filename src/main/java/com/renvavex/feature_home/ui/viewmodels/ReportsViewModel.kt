/*
 * Builds a platform-wide revenue summary by joining the stream of payment transactions with the
 * stream of agreements and exposing the totals as observable UI state. Loading starts from init,
 * so the state shows loading until the first joined emission replaces it whole. An exception
 * thrown while collecting ends in a non-loading state that carries the error message.
 */
package com.renvavex.feature_home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.database.dao.PaymentDao
import com.renvavex.core.repository.AgreementRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReportsViewModel @Inject constructor(
    private val paymentDao: PaymentDao,
    private val agreementRepository: AgreementRepository
) : ViewModel() {
    
    private val _uiState = MutableStateFlow(PlatformReportUiState())
    val uiState: StateFlow<PlatformReportUiState> = _uiState.asStateFlow()
    
    init {
        loadReport()
    }
    
    private fun loadReport() {
        // Loading is set before the coroutine starts, so observers see it until the first report
        // arrives.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // combine emits only after both flows have produced a value, then recomputes every
                // total whenever either one changes; collection lasts as long as viewModelScope.
                combine(
                    paymentDao.getAllTransactions(),
                    agreementRepository.getAllAgreements()
                ) { transactions, agreements ->
                    val withholdingAmount = agreements.sumOf { it.withholdingAmount }
                    val commissionAmount = agreements.sumOf { it.commission }
                    // Two type names count toward subscription revenue; for example, 10 from
                    // SUBSCRIPTION plus 5 from SUBSCRIPTION_FEE gives 15.
                    val subscriptionAmount = transactions
                        .filter { it.type.name == "SUBSCRIPTION" || it.type.name == "SUBSCRIPTION_FEE" }
                        .sumOf { it.amount }
                    val notificationFeeAmount = transactions
                        .filter { it.type.name == "NOTIFICATION_FEE" }
                        .sumOf { it.amount }
                    
                    // Each emission builds a fresh state with error set to null, which clears any
                    // earlier error.
                    PlatformReportUiState(
                        withholdingAmount = withholdingAmount,
                        commissionAmount = commissionAmount,
                        subscriptionFeeAmount = subscriptionAmount,
                        notificationFeeAmount = notificationFeeAmount,
                        isLoading = false,
                        error = null
                    )
                }.collect { report ->
                    _uiState.value = report
                }
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception has none.
                _uiState.update { 
                    it.copy(
                        isLoading = false, 
                        error = e.message ?: "Failed to generate reports"
                    ) 
                }
            }
        }
    }
}
