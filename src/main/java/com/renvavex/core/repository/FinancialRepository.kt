/*
 * Declares vendor finance access. It provides transaction Flows per user, optionally bounded by
 * Long start and end values, and suspend calls for period reports, profit projections toward a
 * target, notification ROI and tax reporting.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.FinancialReport
import com.renvavex.core.domain.models.FinancialTransaction
import com.renvavex.core.domain.models.NotificationROI
import com.renvavex.core.domain.models.ProfitProjection
import com.renvavex.core.domain.models.TransactionType
import kotlinx.coroutines.flow.Flow

/**
 * Repository for Vendor Financial Management.
 */
interface FinancialRepository {
    // Transaction registry
    fun getUserTransactions(userId: String): Flow<List<FinancialTransaction>>
    fun getTransactionsInPeriod(userId: String, startDate: Long, endDate: Long): Flow<List<FinancialTransaction>>
    suspend fun recordExternalTransaction(userId: String, type: TransactionType, amount: Double, description: String)

    // Reporting
    suspend fun getFinancialReport(userId: String, startDate: Long, endDate: Long, periodName: String): FinancialReport

    // Projections & Wealth Optimization
    suspend fun calculateProfitProjection(userId: String, targetProfit: Double): ProfitProjection
    suspend fun getNotificationROI(userId: String): NotificationROI

    // Compliance & Taxes
    suspend fun getUntaxedTransactions(): List<FinancialTransaction>
    /**
     * This marks one transaction by id and pairs with getUntaxedTransactions above.
     */
    suspend fun markAsTaxReported(transactionId: String)
}
