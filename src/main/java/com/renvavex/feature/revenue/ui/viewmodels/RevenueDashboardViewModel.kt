/*
 * Loads the signed-in user's all-time financial report into dashboard state. Each Refresh event,
 * including the one sent at construction, sets a loading flag, fetches the report in the view
 * model's coroutine scope, then copies net balance and total revenue into state or records an
 * error message.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class RevenueDashboardViewModel @Inject constructor(
    private val financialRepository: FinancialRepository
) : BaseViewModel<RevenueDashboardState, RevenueDashboardEvent>(
    initialState = RevenueDashboardState()
) {

    init {
        // Starts a load as soon as the view model is created, so the screen needs no first event.
        onEvent(RevenueDashboardEvent.Refresh)
    }

    override fun onEvent(event: RevenueDashboardEvent) {
        when (event) {
            is RevenueDashboardEvent.Refresh -> loadRevenue()
        }
    }

    private fun loadRevenue() {
        // Without a user id, only the error is set; no request starts.
        val userId = UserSession.userId ?: return updateStateFlow { it.copy(error = "User not logged in") }
        
        // Clears any earlier error so a retry starts clean.
        updateStateFlow { it.copy(isLoading = true, error = null) }

        // Using all-time epoch millis for dashboard loading
        viewModelScope.launch {
            try {
                // A start time of 0 through now covers the whole history.
                val report = financialRepository.getFinancialReport(userId, 0L, System.currentTimeMillis(), "All Time")
                updateStateFlow { 
                    it.copy(
                        isLoading = false,
                        netBalance = report.netBalance,
                        totalRevenue = report.totalEarned
                    )
                }
            } catch (e: Exception) {
                updateStateFlow { 
                    it.copy(
                        isLoading = false, 
                        error = e.message ?: "Failed to load financials"
                    )
                }
            }
        }
    }
}
