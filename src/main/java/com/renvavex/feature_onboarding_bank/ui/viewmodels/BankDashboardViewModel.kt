/*
 * Builds the bank dashboard state from the current user, their subscriptions, a notification
 * allowance and the full agreement list, and publishes it as one StateFlow. All loading runs in a
 * single coroutine held in loadJob, so each reload cancels the previous one before starting again.
 * Subscriptions are read once, while notifications and agreements keep being collected and each
 * emission rewrites only its own fields. Approving or declining a loan writes a new status and
 * then reloads everything.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

@HiltViewModel
class BankDashboardViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Every write goes through update, so the notification collector and the agreement collector
     * can change different fields without overwriting each other.
     */
    private val _uiState = MutableStateFlow(BankDashboardUiState())
    val uiState: StateFlow<BankDashboardUiState> = _uiState.asStateFlow()

    /**
     * Cancelling this job also cancels the notification collector, because that collector is
     * launched as its child.
     */
    private var loadJob: Job? = null

    init {
        loadData()
    }

    private fun loadData() {
        // Without this cancel, a reload would leave the old agreement collector running, and two
        // collectors would write to the same state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Loading stays true until agreements have been counted, no current user is found,
            // or an exception is caught.
            _uiState.update { it.copy(isLoading = true) }

            try {
                // Load current user and subscriptions/notifications
                val currentUser = userRepository.getCurrentUser()
                // With no user, loading ends without an error and all counts keep their default
                // values.
                val currentUserId = currentUser?.id ?: run {
                    _uiState.update { it.copy(isLoading = false) }
                    return@launch
                }

                // first() takes one snapshot, so a later change to subscriptions shows only after
                // a reload.
                val subscriptions = subscriptionRepository.getActiveSubscriptions(currentUserId).first()
                // Only the first active subscription is checked. A plan type of "Pro Monthly"
                // gives true, and an empty list gives false.
                val isPro = subscriptions.firstOrNull()?.planType?.contains("PRO", ignoreCase = true) == true

                _uiState.update {
                    it.copy(
                        isProMember = isPro,
                        isAiMatchingEnabled = currentUser.isAiMatchingEnabled
                    )
                }

                // Load notifications subscription. It is collected in its own child coroutine,
                // since the flow keeps running and would otherwise hold back the agreements below.
                launch { subscriptionRepository.getActiveNotificationSubscription(currentUserId).catch { e ->
                    _uiState.update { it.copy(error = e.message) }
                }.collect { notificationSub ->
                    if (notificationSub != null) {
                        // A null subscription leaves the earlier remaining and max values
                        // unchanged.
                        _uiState.update {
                            it.copy(
                                remainingNotifications = notificationSub.remainingNotifications,
                                maxNotifications = notificationSub.maxNotifications
                            )
                        }
                    }
                } }

                // Load all agreements
                agreementRepository.getAllAgreements().collect { allAgreements ->

                    // Count pending loans (including supplier purchases with loan requests pending approval AND pending loan agreements)
                    val pendingLoans = allAgreements.filter {
                        // Example: an agreement of type LOAN_AGREEMENT with status "pending"
                        // counts here, but one with status "disbursed" does not.
                        it.type == AgreementType.LOAN_AGREEMENT && it.status == "pending"
                    }
                    val pendingLoanRequests = allAgreements.filter {
                        it.type == AgreementType.SUPPLIER_PURCHASE &&
                        it.status == "signed" &&
                        it.bankLoanRequested == true
                    }
                    // Example: two pending loan agreements plus three signed supplier purchases
                    // with a bank loan requested give 5.
                    val pendingCount = pendingLoans.size + pendingLoanRequests.size

                    // Count signed agreements (total signed)
                    val signedCount = allAgreements.count { it.status == "signed" }

                    // Calculate disbursed total (sum of disbursed loan agreements only, NO interest)
                    val disbursedTotal = allAgreements
                        .filter { it.type == AgreementType.LOAN_AGREEMENT && it.status == "disbursed" }
                        .sumOf { it.amount }

                    // Filter purchases WITH loan requests pending approval
                    val loanRequestPurchases = allAgreements.filter {
                        // This is the same condition as pendingLoanRequests, so the list shown as
                        // applications matches the purchases counted as pending.
                        it.type == AgreementType.SUPPLIER_PURCHASE &&
                        it.status == "signed" &&
                        it.bankLoanRequested == true
                    }

                    // Filter purchases WITHOUT loan requests (cash purchases)
                    val purchasesWithoutLoan = allAgreements.filter {
                        // Only an explicit false counts here, so these purchases and the
                        // loan-request purchases never overlap.
                        it.type == AgreementType.SUPPLIER_PURCHASE &&
                        it.status == "signed" &&
                        it.bankLoanRequested == false
                    }

                    // Each new agreement list replaces all five derived fields, and the first
                    // emission ends loading.
                    _uiState.update {
                        it.copy(
                            pendingLoansCount = pendingCount,
                            activeAgreementsCount = signedCount,
                            totalDisbursed = disbursedTotal,
                            agreementProspects = purchasesWithoutLoan,
                            activeApplications = loanRequestPurchases,
                            isLoading = false
                        )
                    }
                }

            } catch (e: CancellationException) {
                // Rethrowing keeps a cancel from a reload from being reported as an error.
                throw e
            } catch (e: Exception) {
                // The message may be null, so error can stay null even when loading fails.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
            }
        }
    }

    fun approveLoan(agreementId: String) {
        // This coroutine is separate from loadJob, so the reload it triggers does not cancel it.
        viewModelScope.launch {
            try {
                agreementRepository.updateAgreementStatus(agreementId, "approved")
                // The refresh runs only after the status update returns, so the reloaded list
                // includes the new status.
                loadData() // Refresh data
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    fun declineLoan(agreementId: String) {
        viewModelScope.launch {
            try {
                // Works like approveLoan, with the status "declined".
                agreementRepository.updateAgreementStatus(agreementId, "declined")
                loadData() // Refresh data
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }
}
