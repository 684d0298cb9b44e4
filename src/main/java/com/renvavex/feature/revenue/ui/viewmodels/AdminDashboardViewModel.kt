/*
 * Builds the admin dashboard by combining five repository flows into one state, and starts a load
 * on construction and again on each Refresh event. Each load cancels the previous collection job
 * before it launches a new one, so only one collector writes state at a time.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class AdminDashboardViewModel @Inject constructor(
    private val revenueRepository: RevenueRepository,
    private val userRepository: UserRepository,
    private val agreementRepository: AgreementRepository
) : BaseViewModel<AdminDashboardState, AdminDashboardEvent>(AdminDashboardState()) {

    /**
     * Points to the collector that is running now, so that the next load can cancel it.
     */
    private var loadJob: Job? = null

    init { loadDashboardData() }

    override fun onEvent(event: AdminDashboardEvent) {
        when (event) {
            AdminDashboardEvent.Refresh -> loadDashboardData()
        }
    }

    private fun loadDashboardData() {
        // Shows loading and clears any old error before the new collection emits.
        updateStateFlow { it.copy(isLoading = true, error = null) }

        // Cancel first, so an older collector cannot overwrite state after the newer one has
        // started.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // Emits a whole new state once all five flows have emitted, and again whenever any
                // of them emits. Revenue runs from 0 to now. For example, agreements kg 2, kg 3
                // and t 1 give totalVolumeByUnit {kg=5.0, t=1.0}.
                combine(
                    revenueRepository.getRevenueInPeriod(0, System.currentTimeMillis()),
                    agreementRepository.getAllAgreements(),
                    userRepository.getUsersByType("BUYER"),
                    userRepository.getUsersByType("SUPPLIER"),
                    userRepository.getUsersByType("BANK")
                ) { revenues, agreements, buyers, suppliers, banks ->
                    AdminDashboardState(
                        totalRevenue = revenues.sumOf { it.amount },
                        userCounts = mapOf(
                            UserType.BUYER to buyers.size,
                            UserType.SUPPLIER to suppliers.size,
                            UserType.BANK to banks.size
                        ),
                        totalAgreements = agreements.size,
                        recentTransactionsCount = revenues.size,
                        totalVolumeByUnit = agreements.groupBy { it.unit }
                            .mapValues { entry -> entry.value.sumOf { it.quantity.toDouble() } },
                        isLoading = false
                    )
                }.collect { state ->
                    updateState { state }
                }
            } catch (e: CancellationException) {
                // Rethrown so that a cancel from a newer load is not reported as an error.
                throw e
            } catch (e: Exception) {
                // copy keeps the figures already shown and only turns loading off and sets the
                // message.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load dashboard data") }
            }
        }
    }
}
