/*
 * Drives a financial report screen. Events from the UI go through onEvent, which stores the chosen
 * period or target profit in state and then starts repository calls. A report load turns the
 * selected period into a time range, from the period's start up to now, plus a label, then writes
 * the report or an error message back into state. The init block starts a report load and an ROI
 * load, and a finished ROI load triggers a profit projection. Each request returns at once when
 * UserSession has no user id.
 */
package com.renvavex.feature.revenue.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.utils.UserSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class FinancialReportViewModel @Inject constructor(
    private val financialRepository: FinancialRepository
) : BaseViewModel<FinancialReportState, FinancialReportEvent>(FinancialReportState()) {

    /**
     * Handle of the running report load. loadReport cancels it before launching again, so a slower
     * request for an older period cannot overwrite a newer result.
     */
    private var reportJob: Job? = null
    /**
     * Same role for the projection, which can be started both by target profit changes and by the
     * ROI load.
     */
    private var projectionJob: Job? = null

    init {
        onEvent(FinancialReportEvent.LoadReport)
        loadROI()
    }

    override fun onEvent(event: FinancialReportEvent) {
        when (event) {
            is FinancialReportEvent.LoadReport -> loadReport()
            is FinancialReportEvent.ChangePeriod -> {
                // The period is stored first because loadReport reads it back from uiState to
                // build the date range.
                updateStateFlow { it.copy(selectedPeriod = event.period) }
                loadReport()
            }
            is FinancialReportEvent.UpdateTargetProfit -> {
                // calculateProjection reads targetProfit from uiState, so the new value must be in
                // state before the projection runs.
                updateStateFlow { it.copy(targetProfit = event.profit) }
                onEvent(FinancialReportEvent.CalculateProjection)
            }
            is FinancialReportEvent.CalculateProjection -> calculateProjection()
            is FinancialReportEvent.RecordExternalTransaction -> recordExternalTransaction(event)
        }
    }

    private fun recordExternalTransaction(event: FinancialReportEvent.RecordExternalTransaction) {
        val userId = UserSession.userId ?: return
        
        // This coroutine is not kept in a job, so overlapping recordings run side by side. Only
        // after the repository call succeeds is the report reloaded.
        viewModelScope.launch {
            try {
                financialRepository.recordExternalTransaction(
                    userId = userId,
                    type = event.type,
                    amount = event.amount,
                    description = event.description
                )
                loadReport() // Refresh data
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = "Failed to record transaction: ${e.message}") }
            }
        }
    }

    private fun loadReport() {
        val userId = UserSession.userId ?: return
        val (startDate, endDate, periodName) = calculateDateRange(uiState.value.selectedPeriod)
        
        // Clears any earlier error so the screen shows loading instead of a stale message.
        updateStateFlow { it.copy(isLoading = true, error = null) }
        
        reportJob?.cancel()
        reportJob = viewModelScope.launch {
            try {
                val report = financialRepository.getFinancialReport(
                    userId = userId,
                    startDate = startDate,
                    endDate = endDate,
                    periodName = periodName
                )
                updateStateFlow { it.copy(isLoading = false, report = report) }
            } catch (e: Exception) {
                // Cancelling reportJob surfaces here as CancellationException. Rethrowing it keeps
                // a superseded load from clearing isLoading or setting an error.
                if (e is CancellationException) throw e
                updateStateFlow { it.copy(isLoading = false, error = e.message ?: "Failed to load report") }
            }
        }
    }

    private fun loadROI() {
        val userId = UserSession.userId ?: return
        
        viewModelScope.launch {
            try {
                val roi = financialRepository.getNotificationROI(userId)
                updateStateFlow { it.copy(notificationRoi = roi) }
                // Calculate projection after loading ROI
                calculateProjection()
            } catch (e: Exception) {
                // Failures are ignored, no error is shown
            }
        }
    }

    private fun calculateProjection() {
        val userId = UserSession.userId ?: return
        
        projectionJob?.cancel()
        projectionJob = viewModelScope.launch {
            try {
                val projection = financialRepository.calculateProfitProjection(
                    userId = userId,
                    targetProfit = uiState.value.targetProfit
                )
                updateStateFlow { it.copy(profitProjection = projection) }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Returns the start of the current month, quarter or year at local midnight, the current
     * instant as the end, and a display label.
     */
    private fun calculateDateRange(period: FinancialPeriod): Triple<Long, Long, String> {
        val calendar = Calendar.getInstance()
        // Read before the calendar is changed, so the end stays the current time.
        val endDate = calendar.timeInMillis
        
        return when (period) {
            FinancialPeriod.MONTHLY -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val startDate = calendar.timeInMillis
                
                // Formats the calendar after it was moved to the first of the month, with the
                // month name in the device locale.
                val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                Triple(startDate, endDate, formatter.format(calendar.time))
            }
            FinancialPeriod.QUARTERLY -> {
                val currentMonth = calendar.get(Calendar.MONTH)
                // Calendar months are zero-based. In August MONTH is 7, so quarter = 7 / 3 = 2,
                // the start moves to month 6 (July) and the label reads Q3.
                val quarter = currentMonth / 3
                calendar.set(Calendar.MONTH, quarter * 3)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val startDate = calendar.timeInMillis
                
                val quarterName = "Q${quarter + 1} ${calendar.get(Calendar.YEAR)}"
                Triple(startDate, endDate, quarterName)
            }
            FinancialPeriod.YEARLY -> {
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val startDate = calendar.timeInMillis
                
                Triple(startDate, endDate, calendar.get(Calendar.YEAR).toString())
            }
        }
    }
}
