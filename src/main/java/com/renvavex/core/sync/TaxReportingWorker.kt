package com.renvavex.core.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renvavex.core.domain.services.InvoiceService
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.utils.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Worker que reporta los impuestos de las transacciones pendientes
 * usando el InvoiceService
 */
@HiltWorker
class TaxReportingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val financialRepository: FinancialRepository,
    private val invoiceService: InvoiceService
) : CoroutineWorker(context, params) {

    companion object {
        const val WORK_TAG = "tax_reporting_work"
        private const val MAX_RUN_ATTEMPT_COUNT = 3
    }

    override suspend fun doWork(): Result {
        return try {
            // 1. Obtener transacciones pendientes de reporte de impuestos
            val pendingTax = financialRepository.getUntaxedTransactions()
            
            // An empty batch counts as success, so WorkManager does not schedule a retry when
            // there is nothing to report.
            if (pendingTax.isEmpty()) return Result.success()

            // 2. Reportar los impuestos
            val result = invoiceService.reportTaxes(pendingTax)

            // Transactions are marked only after a Success result. Any other Resource leaves them
            // all unmarked, so they can be reported again on the next attempt.
            if (result is Resource.Success) {
                // 3. Marcar como reportado
                // Entries drawn from an agreement carry an id with a suffix (e.g. "<id>_sale");
                // the stored record is the one relatedEntityId names.
                pendingTax.forEach { transaction ->
                    financialRepository.markAsTaxReported(transaction.relatedEntityId ?: transaction.id)
                }
                Result.success()
            } else {
                if (runAttemptCount < MAX_RUN_ATTEMPT_COUNT) Result.retry()
                else Result.failure()
            }
        } catch (e: Exception) {
            // This catches exceptions from fetching, reporting or marking, and uses the same limit
            // as a non-success result: up to three retries, then failure.
            if (runAttemptCount < MAX_RUN_ATTEMPT_COUNT) Result.retry()
            else Result.failure()
        }
    }
}
