/*
 * Drives the loan management screen by collecting financing requests, deriving status counts and
 * the approved sum, and publishing them as one immutable state. Screen events route through
 * onEvent to a reload, a rate proposal or an approval, and both updates reload the list
 * afterwards. Each load cancels the previous job, so only one collection feeds the state at a
 * time.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.domain.models.FinancingStatus
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

@HiltViewModel
class LoanManagementViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val agreementRepository: AgreementRepository,
    private val financingRepository: FinancingRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoanManagementUiState())
    val uiState: StateFlow<LoanManagementUiState> = _uiState.asStateFlow()

    /**
     * Holds the running collection so that a new load can cancel it rather than add a second
     * collector.
     */
    private var loadJob: Job? = null

    init {
        loadData()
    }

    fun loadData() {
        // Clears any earlier error before loading so that an old message does not outlive a
        // successful reload.
        _uiState.update { it.copy(isLoading = true, error = null) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // Each emission rebuilds every derived value from the full list, so the counts
                // always match requests.
                financingRepository.getFinancingRequests().collect { list ->
                    val pending = list.count { it.status == FinancingStatus.PENDING }
                    val negotiating = list.count { it.status == FinancingStatus.NEGOTIATING }
                    // Only approved requests add to the sum: for example, approved 1000.0 and
                    // 2500.0 plus a pending 500.0 give 3500.0.
                    val approved = list.filter { it.status == FinancingStatus.APPROVED }.sumOf { it.amountRequested }
                    
                    _uiState.update { 
                        it.copy(
                            isLoading = false,
                            requests = list,
                            pendingCount = pending,
                            negotiatingCount = negotiating,
                            approvedAmount = approved
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer load or by clearing the ViewModel is
                // not shown as a load error.
                throw e
            } catch (e: Exception) {
                // A failure ends the collection, so the previous list and counts stay in state and
                // only loading is stopped.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load loan requests") }
            }
        }
    }

    fun onEvent(event: LoanManagementEvent) {
        when (event) {
            is LoanManagementEvent.Refresh -> loadData()
            is LoanManagementEvent.ProposeRate -> proposeRate(event.id, event.rate)
            is LoanManagementEvent.ApproveLoan -> approveLoan(event.id)
        }
    }

    fun proposeRate(id: String, rate: Double) {
        viewModelScope.launch {
            try {
                financingRepository.proposeInterestRate(id, rate)
                // The changed request is read back through a fresh load rather than patched into
                // the state here.
                loadData() // Refresh after update
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    fun approveLoan(id: String) {
        viewModelScope.launch {
            try {
                financingRepository.updateFinancingRequestStatus(id, FinancingStatus.APPROVED)
                loadData() // Refresh after update
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }
}
