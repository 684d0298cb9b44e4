/*
 * Turns the financing requests and agreements streams into one report state that the screen
 * observes through uiState. Loading begins in init. Every time either stream emits, the totals,
 * monthly breakdown and transaction list are rebuilt and replace the state. A failure stops
 * collection and records an error message.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.FinancingStatus
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.FinancingRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FinancialReportsViewModel @Inject constructor(
    private val financingRepository: FinancingRepository,
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Only this class writes the state. Callers get the read-only view exposed below.
     */
    private val _uiState = MutableStateFlow(FinancialReportsUiState())
    val uiState: StateFlow<FinancialReportsUiState> = _uiState.asStateFlow()

    init {
        // Starting in init means the data loads once per ViewModel instance. Observers see the
        // default state only until isLoading is set.
        loadData()
    }

    private fun loadData() {
        _uiState.update { it.copy(isLoading = true) }
        
        viewModelScope.launch {
            try {
                // combine waits until each stream has emitted once, then recomputes on every later
                // emission from either one. Collection lasts as long as viewModelScope. Each
                // result is a fresh state, so any earlier error goes back to its default.
                combine(
                    financingRepository.getFinancingRequests(),
                    agreementRepository.getAllAgreements()
                ) { requests, agreements ->
                    // Only consider Approved/Disbursed requests for total stats
                    val activeRequests = requests.filter { 
                        it.status == FinancingStatus.DISBURSED || it.status == FinancingStatus.APPROVED 
                    }

                    val totalRequested = activeRequests.sumOf { it.amountRequested }
                    
                    // Calculate total estimated interest for all active
                    val totalInterest = activeRequests.sumOf { 
                        // A request with no bank rate is charged 15 percent. For example, 10000
                        // with a null rate adds 1500.
                        it.amountRequested * (it.bankInterestRate ?: 15.0) / 100.0 
                    }
                    
                    // Only non-null rates are averaged, so rates of 10, 20 and null give 15. If
                    // every rate is null, the average is NaN, and 15.0 is used instead.
                    val avgRate = if (activeRequests.isNotEmpty()) {
                        activeRequests.mapNotNull { it.bankInterestRate }
                            .average()
                            .takeIf { !it.isNaN() } ?: 15.0
                    } else 15.0

                    val disbursed = requests.filter { it.status == FinancingStatus.DISBURSED }.sumOf { it.amountRequested }
                    // Unlike the totals above, these two sums read every request and pick by
                    // status.
                    val pending = requests.filter { 
                        it.status == FinancingStatus.PENDING || it.status == FinancingStatus.UNDER_REVIEW || it.status == FinancingStatus.NEGOTIATING
                    }.sumOf { it.amountRequested }

                    val monthsOrder = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
                    // Requests from the same month in different years land in one bucket. Buckets
                    // are ordered by calendar position, and toMap keeps that order, so Mar then
                    // Jan becomes Jan, Mar.
                    val monthlyBreakdown = activeRequests.groupBy { formatMonth(it.createdAt) }
                        .mapValues { it.value.sumOf { req -> req.amountRequested } }
                        .toList()
                        .sortedWith(compareBy { monthsOrder.indexOf(it.first) })
                        .toMap()

                    // Every request is listed whatever its status. The list is sorted newest first
                    // by createdAt.
                    val transactions = requests.map { req ->
                        LoanTransaction(
                            id = req.id,
                            borrowerName = req.borrowerName,
                            amount = req.amountRequested,
                            interestRate = req.bankInterestRate ?: 15.0,
                            type = "Financing", 
                            date = req.createdAt,
                            status = req.status.name
                        )
                    }.sortedByDescending { it.date }

                    FinancialReportsUiState(
                        totalDisbursed = totalRequested,
                        projectedInterest = totalInterest,
                        averageInterestRate = avgRate,
                        repaymentDisbursed = disbursed,
                        repaymentPending = pending,
                        monthlyDisbursements = monthlyBreakdown,
                        recentTransactions = transactions,
                        isLoading = false
                    )
                }.collect { finalState ->
                    _uiState.value = finalState
                }

            } catch (e: Exception) {
                // The fields from the last good state are kept. Only the loading flag and the
                // error change.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to calculate report") }
            }
        }
    }

    private fun formatMonth(timestamp: Long): String {
        // Locale.US keeps the abbreviations in line with monthsOrder. Under another locale,
        // indexOf could return -1. A new formatter is built on each call.
        val sdf = SimpleDateFormat("MMM", Locale.US)
        return sdf.format(Date(timestamp))
    }
}
