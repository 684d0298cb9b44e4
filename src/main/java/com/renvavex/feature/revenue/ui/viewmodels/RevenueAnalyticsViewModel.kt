/*
 * Loads the logged-in user's revenue history as soon as the ViewModel is created and exposes it
 * through RevenueAnalyticsState. loadData reads the user from UserSession and sets the loading
 * flag. It then collects the repository's flow in viewModelScope, replacing the transaction list
 * with each sorted emission. An exception ends loading and records a message.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class RevenueAnalyticsViewModel @Inject constructor(
    private val revenueRepository: RevenueRepository
) : BaseViewModel<RevenueAnalyticsState, RevenueAnalyticsEvent>(RevenueAnalyticsState()) {

    /**
     * Loading starts on construction, so the screen does not need to send an initial event.
     */
    init {
        onEvent(RevenueAnalyticsEvent.LoadData)
    }

    override fun onEvent(event: RevenueAnalyticsEvent) {
        when(event) {
            is RevenueAnalyticsEvent.LoadData -> loadData()
        }
    }

    private fun loadData() {
        // Without a session user, only the error is set: isLoading stays false and no collection
        // starts.
        val userId = UserSession.userId ?: run {
            updateStateFlow { it.copy(error = "User not logged in") }
            return
        }

        // Clearing the earlier error keeps a stale message from showing while a new load runs.
        updateStateFlow { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            try {
                // getUserRevenue returns a Flow<List<Revenue>>
                revenueRepository.getUserRevenue(userId).collect { history ->
                    updateStateFlow { 
                        // Each emission replaces the whole list, sorted by descending date so the
                        // latest transaction comes first.
                        it.copy(
                            isLoading = false, 
                            transactions = history.sortedByDescending { tx -> tx.date }
                        ) 
                    }
                }
            } catch (e: Exception) {
                // Only isLoading and error change here, so any transactions already emitted stay
                // visible after a failure.
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load analytics") }
            }
        }
    }
}
