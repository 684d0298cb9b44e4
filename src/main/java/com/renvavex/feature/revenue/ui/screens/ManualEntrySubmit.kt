package com.renvavex.feature.revenue.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.core.domain.models.TransactionType
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportEvent
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportViewModel

/**
 * Event submitter for the manual entry dialog (captures the view model); records the
 * transaction and closes the dialog.
 */
internal class ManualEntrySubmit(
    private val viewModel: FinancialReportViewModel,
    private val showManualEntry: MutableState<Boolean>,
) : (TransactionType, Double, String) -> Unit by { type, amount, desc ->
    viewModel.onEvent(
        FinancialReportEvent.RecordExternalTransaction(
            type,
            amount,
            desc,
        ),
    )
    /**
     * The dialog closes only after the event is sent; if onEvent throws, this line never runs and
     * the dialog stays open.
     */
    showManualEntry.value = false
}
