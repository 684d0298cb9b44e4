/*
 * Builds the customer analytics screen state from three repository streams: users, financing
 * requests and agreements. On creation the view model marks loading, then combines the three
 * flows. Any new emission from one of them recomputes the whole state: buyer counts, the
 * linked-account rate, per-borrower risk tiers and a leaderboard. Results and failures are written
 * only to the private mutable state, which the UI reads as a read-only StateFlow.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.FinancingStatus
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerAnalyticsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val financingRepository: FinancingRepository,
    private val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Starts from the default state, and each combined emission replaces it whole.
     */
    private val _uiState = MutableStateFlow(CustomerAnalyticsUiState())
    val uiState: StateFlow<CustomerAnalyticsUiState> = _uiState.asStateFlow()

    init {
        // Loading starts at construction, and collection runs inside viewModelScope for the view
        // model's lifetime.
        loadData()
    }

    private fun loadData() {
        // Set before the launch so the UI shows loading until the first combined emission, whose
        // state carries isLoading false.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                combine(
                    userRepository.observeUsers(),
                    financingRepository.getFinancingRequests(),
                    agreementRepository.getAllAgreements()
                ) { users, requests, agreements ->
                    val buyers = users.filter { it.userType == UserType.BUYER }
                    val totalBorrowers = buyers.size
                    val telebirrActiveCount = buyers.count { it.telebirrLinked }
                    // Percentage of buyers with the linked flag set, so 3 of 4 buyers gives 75.0.
                    // With no buyers it is 0.0 instead of dividing by zero.
                    val telebirrPercentage = if (totalBorrowers > 0) {
                        (telebirrActiveCount.toDouble() / totalBorrowers.toDouble()) * 100.0
                    } else 0.0

                    // Map using available borrower details and requests
                    val borrowerMetrics = requests.groupBy { it.borrowerId }
                        .map { (borrowerId, userRequests) ->
                            val user = users.find { it.id == borrowerId }
                            // Only approved or disbursed requests add to totalBorrowed, while
                            // requests in any status still count toward loanCount.
                            val approved = userRequests.filter {
                                it.status == FinancingStatus.APPROVED || it.status == FinancingStatus.DISBURSED
                            }
                            val totalBorrowed = approved.sumOf { it.amountRequested }
                            val requestCount = userRequests.size

                            // Pick target amount for risk assessment: Link to Agreement's amount if possible
                            val latestReq = userRequests.maxByOrNull { it.createdAt }
                            // The newest request by createdAt looks up an agreement through its
                            // requirementId. With no matching agreement the request's own amount
                            // is used, and 0.0 when there is no request.
                            val latestAgr = if (latestReq != null && latestReq.requirementId != null) {
                                agreements.find { it.id == latestReq.requirementId }
                            } else null
                            val requestedAmount = latestAgr?.amount ?: latestReq?.amountRequested ?: 0.0

                            // Risk tier categories
                            val riskRating = when {
                                // Borrower ids with no matching user land in HIGH. With
                                // requestedAmount 3000, a linked user holding 5000 is LOW, a
                                // linked user holding 1000 is MEDIUM and an unlinked user is HIGH.
                                user == null -> "HIGH"
                                user.telebirrLinked && user.telebirrBalance >= requestedAmount -> "LOW"
                                user.telebirrLinked -> "MEDIUM"
                                else -> "HIGH"
                            }

                            BorrowerMetric(
                                id = borrowerId,
                                name = user?.name ?: latestReq?.borrowerName ?: "Unknown",
                                email = user?.email ?: "",
                                totalBorrowed = totalBorrowed,
                                loanCount = requestCount,
                                riskRating = riskRating,
                                isVerified = user?.isVerified ?: false,
                                telebirrLinked = user?.telebirrLinked ?: false
                            )
                        }
                        .sortedByDescending { it.totalBorrowed }

                    // Risk counts cover every borrower id found in requests, buyer or not, so
                    // their sum need not equal totalCustomersCount, which counts only buyers.
                    CustomerAnalyticsUiState(
                        totalCustomersCount = totalBorrowers,
                        telebirrLinkRate = telebirrPercentage,
                        lowRiskCount = borrowerMetrics.count { it.riskRating == "LOW" },
                        mediumRiskCount = borrowerMetrics.count { it.riskRating == "MEDIUM" },
                        highRiskCount = borrowerMetrics.count { it.riskRating == "HIGH" },
                        borrowersLeaderboard = borrowerMetrics,
                        isLoading = false
                    )
                }.collect { state ->
                    _uiState.value = state
                }
            } catch (e: Exception) {
                // Keeps the last computed figures and only clears loading and sets the error
                // message.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to perform analytics") }
            }
        }
    }
}
