/*
 * Produces invoices and tax-report checks for financial transactions after fixed simulated delays,
 * and rejects any transaction whose taxpayer ID is null or blank. generateInvoice returns a PDF
 * link for format pdf and an inline JSON string for any other format.
 */
package com.renvavex.core.data.services

import com.renvavex.core.domain.models.FinancialTransaction
import com.renvavex.core.domain.services.InvoiceService
import com.renvavex.core.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.delay

class InvoiceServiceImpl @Inject constructor() : InvoiceService {
    override suspend fun generateInvoice(transaction: FinancialTransaction, format: String): Resource<String> {
        delay(1200)
        // Validate TIN/Taxpayer ID
        if (transaction.taxpayerId.isNullOrBlank()) {
            return Resource.Error("Cannot generate compliant invoice: Taxpayer ID is missing.")
        }
        
        // Appending the epoch millis makes repeated calls for one transaction give different IDs,
        // e.g. id 42 at millis 1000 gives INV-ETH-42-1000.
        val invoiceId = "INV-ETH-${transaction.id}-${System.currentTimeMillis()}"
        
        return when (format.lowercase()) {
            "pdf" -> Resource.Success("https://storage.mesob.et/invoices/$invoiceId.pdf")
            else -> {
                val json = "{\"invoiceId\": \"$invoiceId\", \"taxAmount\": ${transaction.taxAmount}, \"status\": \"COMPLIANT\"}"
                Resource.Success(json)
            }
        }
    }

    override suspend fun reportTaxes(transactions: List<FinancialTransaction>): Resource<Unit> {
        delay(2000)
        // Every offending transaction is counted before failing, and an empty list passes.
        val missingTin = transactions.filter { it.taxpayerId.isNullOrBlank() }
        if (missingTin.isNotEmpty()) {
            return Resource.Error("Failed to report: ${missingTin.size} transactions are missing Taxpayer IDs.")
        }
        return Resource.Success(Unit)
    }
}
