/*
 * Suspending contract that renders one transaction as an invoice string in a caller-named format
 * and reports taxes for a batch, each result wrapped in Resource.
 */
package com.renvavex.core.domain.services

import com.renvavex.core.domain.models.FinancialTransaction
import com.renvavex.core.utils.Resource

interface InvoiceService {
    suspend fun generateInvoice(transaction: FinancialTransaction, format: String): Resource<String>
    suspend fun reportTaxes(transactions: List<FinancialTransaction>): Resource<Unit>
}
