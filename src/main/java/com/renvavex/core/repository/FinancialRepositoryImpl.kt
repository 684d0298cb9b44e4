/*
 * Merges a user's payment, agreement and revenue records from three DAOs into one list of
 * FinancialTransaction values and builds reports from that list. Each source has its own mapping
 * extension, and one agreement can expand into several entries. The three reactive streams are
 * then joined and sorted newest first. The suspend report, ROI and projection methods take one
 * snapshot of those streams and fold it into totals, and the projection builds on the ROI result.
 * In the report, inflow versus outflow is decided by isTransactionInflow.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.AgreementDao
import com.renvavex.core.database.dao.PaymentDao
import com.renvavex.core.database.dao.RevenueDao
import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.database.entities.PaymentTransactionEntity
import com.renvavex.core.database.entities.RevenueEntity
import com.renvavex.core.domain.models.DailyMetric
import com.renvavex.core.domain.models.FinancialReport
import com.renvavex.core.domain.models.FinancialTransaction
import com.renvavex.core.domain.models.NotificationROI
import com.renvavex.core.domain.models.ProfitProjection
import com.renvavex.core.domain.models.TransactionType

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the three DAOs, so every result is read fresh from the database
 * on each call.
 */
class FinancialRepositoryImpl @Inject constructor(
    private val paymentDao: PaymentDao,
    private val agreementDao: AgreementDao,
    private val revenueDao: RevenueDao
) : FinancialRepository {

    override fun getUserTransactions(userId: String): Flow<List<FinancialTransaction>> {
        // Each payment row maps to exactly one transaction, while agreements go through flatMap
        // because one agreement can yield up to four entries for the same user.
        val paymentsFlow = paymentDao.getUserTransactions(userId).map { list -> list.map { it.toFinancialTransaction() } }
        val agreementsFlow = agreementDao.getAgreementsByUser(userId).map { list -> 
            list.flatMap { it.toFinancialTransactions(userId) }
        }
        val revenueFlow = revenueDao.getUserRevenue(userId).map { list -> list.map { it.toFinancialTransaction() } }

        // combine emits nothing until all three flows have emitted at least once, then re-emits
        // the merged, date-descending list whenever any one source changes.
        return combine(paymentsFlow, agreementsFlow, revenueFlow) { payments, agreements, revenue ->
            (payments + agreements + revenue).sortedByDescending { it.date }
        }
    }

    override fun getTransactionsInPeriod(userId: String, startDate: Long, endDate: Long): Flow<List<FinancialTransaction>> {
        // The period bounds are passed straight to the DAOs, so whether start and end are
        // inclusive is decided by their queries.
        val paymentsFlow = paymentDao.getTransactionsInPeriod(userId, startDate, endDate).map { list -> list.map { it.toFinancialTransaction() } }
        val agreementsFlow = agreementDao.getAgreementsInPeriod(userId, startDate, endDate).map { list -> 
            list.flatMap { it.toFinancialTransactions(userId) }
        }
        // The revenue query is not scoped to a user, so keep only this user's entries
        val revenueFlow = revenueDao.getRevenueInPeriod(startDate, endDate).map { list -> 
            list.filter { it.userId == userId }.map { it.toFinancialTransaction() }
        }

        return combine(paymentsFlow, agreementsFlow, revenueFlow) { payments, agreements, revenue ->
            (payments + agreements + revenue).sortedByDescending { it.date }
        }
    }

    override suspend fun getFinancialReport(
        userId: String,
        startDate: Long,
        endDate: Long,
        periodName: String
    ): FinancialReport {
        // first() takes a single merged snapshot and cancels the collection, so the report does
        // not update when the data changes later.
        val transactions = getTransactionsInPeriod(userId, startDate, endDate).first()

        var totalSpending = 0.0
        var totalRevenue = 0.0
        var totalTax = 0.0
        val breakdown = mutableMapOf<TransactionType, Double>()

        val dailyMetricsMap = mutableMapOf<Long, Pair<Double, Double>>() // Day Start -> (Revenue, Spending)

        transactions.forEach { tx ->
            val isInflow = isTransactionInflow(tx, userId)
            if (isInflow) {
                // Amounts are added as stored. Direction comes only from the type and description
                // checks in isTransactionInflow, never from the sign of the amount.
                totalRevenue += tx.amount
            } else {
                totalSpending += tx.amount
            }
            
            // Metric: Total Tax
            totalTax += tx.taxAmount
            
            // The breakdown sums every amount per type regardless of direction, so a type holding
            // both inflows and outflows, such as DELIVERY_SERVICE, adds both together.
            breakdown[tx.type] = (breakdown[tx.type] ?: 0.0) + tx.amount

            // Daily Metrics Calculation
            val cal = java.util.Calendar.getInstance()
            // Calendar.getInstance uses the device's default time zone, so day buckets are local
            // midnights. A sale at 14:30 and a purchase at 09:00 on the same local day share one
            // key.
            cal.timeInMillis = tx.date
            cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
            cal.set(java.util.Calendar.MINUTE, 0)
            cal.set(java.util.Calendar.SECOND, 0)
            cal.set(java.util.Calendar.MILLISECOND, 0)
            val dayStart = cal.timeInMillis

            // Each day's pair accumulates per direction. For example, a 100 sale and a 40 purchase
            // on one day end as (100.0, 40.0).
            val current = dailyMetricsMap.getOrDefault(dayStart, Pair(0.0, 0.0))
            if (isInflow) {
                dailyMetricsMap[dayStart] = Pair(current.first + tx.amount, current.second)
            } else {
                dailyMetricsMap[dayStart] = Pair(current.first, current.second + tx.amount)
            }
        }

        // Sorting by the midnight key turns the newest-first transaction order into an
        // oldest-first daily trend, and it holds only days that had transactions.
        val dailyMetrics = dailyMetricsMap.entries.sortedBy { it.key }.map { (date, metrics) ->
            DailyMetric(date, metrics.first, metrics.second)
        }

        return FinancialReport(
            userId = userId,
            period = periodName,
            totalSpent = totalSpending,
            totalEarned = totalRevenue,
            totalTaxAmount = totalTax,
            netBalance = totalRevenue - totalSpending,
            breakdown = breakdown,
            transactions = transactions,
            dailyTrend = dailyMetrics
        )
    }

    override suspend fun getNotificationROI(userId: String): NotificationROI {
        // Unlike the report, ROI reads the user's whole history rather than a period.
        val transactions = getUserTransactions(userId).first()
        val totalSpent = transactions.filter { it.type == TransactionType.NOTIFICATION_FEE }.sumOf { it.amount }
        val notificationsSent = transactions.count { it.type == TransactionType.NOTIFICATION_FEE } * 10 // each fee counted as 10 notifications
        
        // PURCHASE and SALES amounts are summed together as revenue, and the same two types give
        // the sale count.
        val totalRevenue = transactions.filter { it.type == TransactionType.SALES || it.type == TransactionType.PURCHASE }.sumOf { it.amount }
        val salesCount = transactions.count { it.type == TransactionType.PURCHASE || it.type == TransactionType.SALES }
        
        // With no notification fees the rate falls back to a fixed 0.05, and with no sales the
        // average sale value falls back to a fixed 500.0. This keeps the projection's formula
        // defined.
        val conversionRate = if (notificationsSent > 0) salesCount.toDouble() / notificationsSent else 0.05
        val avgSaleValue = if (salesCount > 0) totalRevenue / salesCount else 500.0

        return NotificationROI(
            currentSpend = totalSpent,
            notificationCount = notificationsSent,
            conversionRate = conversionRate,
            averageSaleValue = avgSaleValue,
            estimatedRevenue = totalRevenue,
            netProfit = totalRevenue - totalSpent
        )
    }

    override suspend fun calculateProfitProjection(userId: String, targetProfit: Double): ProfitProjection {
        // The conversion rate and average sale value come from getNotificationROI, so the
        // projection reflects the same full-history snapshot.
        val roi = getNotificationROI(userId)
        val costPerNotification = 5.0
        
        // Formula: targetProfit = (conversionRate * avgSaleValue * x) - (costPerNotification * x)
        // (x * (conversionRate * avgSaleValue - costPerNotification)) = targetProfit
        // x = targetProfit / (avgSaleValue * conversionRate - costPerNotification)
        
        val profitPerNotification = roi.conversionRate * roi.averageSaleValue - costPerNotification
        // Worked example: a rate of 0.1 and an average of 500 give 0.1 * 500 - 5 = 45 per
        // notification. A target of 1000 then yields 1000 / 45 = 22.2, truncated by toInt to 22,
        // with a recommended spend of 110.0.
        val requiredNotifications = if (profitPerNotification > 0) {
            (targetProfit / profitPerNotification).toInt()
        } else {
            // A zero or negative profit per notification would make the division meaningless or
            // negative, so the count is forced to 0.
            0
        }
        
        // breakEvenNotifications is 0 whenever each notification is profitable. Otherwise it is the target
        // divided by the notification cost, e.g. a target of 1000 gives 200.
        val requiredSales = if (profitPerNotification > 0) 0 else (targetProfit / costPerNotification).toInt() // Fallback if ROI is not positive
        
        return ProfitProjection(
            targetProfit = targetProfit,
            recommendedNotificationSpend = requiredNotifications * costPerNotification,
            recommendedNotificationCount = requiredNotifications,
            breakEvenNotifications = requiredSales
        )
    }

    override suspend fun recordExternalTransaction(userId: String, type: TransactionType, amount: Double, description: String) {
        // Any type other than the two external ones is stored as "ADJUSTMENT". When read back
        // through RevenueEntity.toFinancialTransaction it returns as TransactionType.ADJUSTMENT.
        val revenueType = when(type) {
            TransactionType.EXTERNAL_REVENUE -> "EXTERNAL_REVENUE"
            TransactionType.EXTERNAL_EXPENSE -> "EXTERNAL_EXPENSE"
            else -> "ADJUSTMENT"
        }
        
        // A random UUID is used as the row id and the current clock time as the date, so repeated
        // calls always insert new rows and never overwrite.
        revenueDao.insertRevenue(
            com.renvavex.core.database.entities.RevenueEntity(
                id = java.util.UUID.randomUUID().toString(),
                userId = userId,
                type = revenueType,
                amount = amount,
                date = System.currentTimeMillis()
            )
        )
    }

    override suspend fun getUntaxedTransactions(): List<FinancialTransaction> {
        // These queries take no user, so the result covers all users and is returned unsorted, in
        // payment, agreement, revenue order.
        val payments = paymentDao.getUntaxedTransactions().map { it.toFinancialTransaction() }
        // Passing an empty userId makes toFinancialTransactions emit every side whose party id is
        // non-empty, rather than one user's sides.
        val agreements = agreementDao.getUntaxedAgreements().flatMap { it.toFinancialTransactions("") }
        val revenue = revenueDao.getUntaxedRevenue().map { it.toFinancialTransaction() }
        
        return payments + agreements + revenue
    }

    override suspend fun markAsTaxReported(transactionId: String) {
        // The same id is sent to each of the three DAOs in turn, so whichever table holds that id
        // has its row marked. The calls run sequentially within the coroutine.
        paymentDao.markAsTaxReported(transactionId)
        agreementDao.markAsTaxReported(transactionId)
        revenueDao.markAsTaxReported(transactionId)
    }

    // Logic to determine if a transaction is Inflow (+) or Outflow (-)
    private fun isTransactionInflow(tx: FinancialTransaction, userId: String): Boolean {
        // Types not listed, including OTHER, PRICE_INFO_FEE and ADJUSTMENT, fall to else and count
        // as outflow.
        return when (tx.type) {
            TransactionType.SALES -> true // Money from a customer
            TransactionType.EXTERNAL_REVENUE -> true
            TransactionType.PURCHASE -> false // Money to a supplier
            TransactionType.SUBSCRIPTION_FEE -> false
            TransactionType.PROMOTION_FEE -> false
            TransactionType.NOTIFICATION_FEE -> false
            // This check relies on the "Earned from delivery of" text set in
            // toFinancialTransactions. Changing that description would turn earnings into spending
            // in every report.
            TransactionType.DELIVERY_SERVICE -> {
                // Only the deliverer's earnings entry counts as inflow; the buyer's delivery fee is money out.
                tx.description.contains("Earned", ignoreCase = true)
            }
            else -> false
        }
    }
    
    // Mappings
    private fun PaymentTransactionEntity.toFinancialTransaction() = FinancialTransaction(
        id = transactionId,
        type = when(type) {
            // PROMOTION and PROMOTION_BOOST both collapse into PROMOTION_FEE, and both price-info
            // payment types into PRICE_INFO_FEE. Any unlisted payment type becomes OTHER.
            com.renvavex.core.base.models.PaymentType.NOTIFICATION_FEE -> TransactionType.NOTIFICATION_FEE
            com.renvavex.core.base.models.PaymentType.PROMOTION -> TransactionType.PROMOTION_FEE
            com.renvavex.core.base.models.PaymentType.PROMOTION_BOOST -> TransactionType.PROMOTION_FEE
            com.renvavex.core.base.models.PaymentType.SUBSCRIPTION -> TransactionType.SUBSCRIPTION_FEE
            com.renvavex.core.base.models.PaymentType.PRICE_INFO -> TransactionType.PRICE_INFO_FEE
            com.renvavex.core.base.models.PaymentType.PRICE_INFO_ACCESS -> TransactionType.PRICE_INFO_FEE
            else -> TransactionType.OTHER
        },
        amount = amount,
        currency = currency,
        date = timestamp,
        description = "Payment via $provider",
        status = status.name,
        relatedEntityId = transactionId,
        taxpayerId = taxpayerId,
        taxAmount = taxAmount,
        isTaxReported = isTaxReported
    )

    /**
     * Ids get a suffix per side so entries from one agreement stay distinct, while relatedEntityId
     * keeps the plain agreement id. A user who is both buyer and supplier receives both the
     * purchase and the sale entry.
     */
    internal fun AgreementEntity.toFinancialTransactions(userId: String): List<FinancialTransaction> {
        val list = mutableListOf<FinancialTransaction>()
        
        // 1. Purchase Side (Outflow)
        if (buyerId == userId || (userId == "" && buyerId.isNotEmpty())) {
            list.add(
                FinancialTransaction(
                    id = "${id}_purchase",
                    type = TransactionType.PURCHASE,
                    amount = amount,
                    currency = currency,
                    date = createdAt,
                    description = "Purchase of $productDetails",
                    status = status,
                    relatedEntityId = id,
                    isBankFinanced = bankLoanRequested,
                    deliveryStatus = deliveryStatus,
                    paymentStatus = paymentStatus,
                    taxpayerId = taxpayerId,
                    taxAmount = taxAmount,
                    isTaxReported = isTaxReported
                )
            )
            // Also show the service fee the buyer paid
            val fee = serviceFee
            // The buyer's delivery fee entry is added only when serviceFee is non-null, and its
            // tax is fixed at 0.0 so the agreement's tax is counted once, on the purchase.
            if (fee != null) {
                 list.add(
                    FinancialTransaction(
                        id = "${id}_del_fee",
                        type = TransactionType.DELIVERY_SERVICE,
                        amount = fee,
                        currency = currency,
                        date = createdAt,
                        description = "Delivery fee for $productDetails",
                        status = status,
                        relatedEntityId = id,
                        deliveryStatus = deliveryStatus,
                        taxpayerId = taxpayerId,
                        taxAmount = 0.0,
                        isTaxReported = isTaxReported
                    )
                )
            }
        }

        // 2. Sales Side (Inflow)
        if (supplierId == userId || (userId == "" && supplierId.isNotEmpty())) {
            list.add(
                FinancialTransaction(
                    id = "${id}_sale",
                    type = TransactionType.SALES,
                    amount = amount,
                    currency = currency,
                    date = createdAt,
                    description = "Sale of $productDetails",
                    status = status,
                    relatedEntityId = id,
                    isBankFinanced = bankLoanRequested,
                    deliveryStatus = deliveryStatus,
                    paymentStatus = paymentStatus,
                    taxpayerId = taxpayerId,
                    taxAmount = taxAmount,
                    isTaxReported = isTaxReported
                )
            )
        }

        // 3. Delivery Side (Inflow)
        if (delivererId == userId || (userId == "" && !delivererId.isNullOrEmpty())) {
            // Unlike the buyer's fee, the earnings entry is always added for the deliverer, with
            // amount 0.0 when serviceFee is null.
            list.add(
                FinancialTransaction(
                    id = "${id}_del_earn",
                    type = TransactionType.DELIVERY_SERVICE,
                    amount = serviceFee ?: 0.0,
                    currency = currency,
                    date = createdAt,
                    description = "Earned from delivery of $productDetails",
                    status = status,
                    relatedEntityId = id,
                    deliveryStatus = deliveryStatus,
                    taxpayerId = taxpayerId,
                    taxAmount = 0.0,
                    isTaxReported = isTaxReported
                )
            )
        }

        // The list is empty when the given user plays no role in the agreement, and also when the
        // user is blank and every party id is empty.
        return list
    }
    
    /**
     * Currency and status are fixed strings here, and any type string other than
     * "EXTERNAL_REVENUE" or "ADJUSTMENT" is read as SALES and therefore counts as inflow.
     */
    private fun RevenueEntity.toFinancialTransaction() = FinancialTransaction(
        id = id,
        type = when(type) {
            "EXTERNAL_REVENUE" -> TransactionType.EXTERNAL_REVENUE
            "ADJUSTMENT" -> TransactionType.ADJUSTMENT
            else -> TransactionType.SALES
        },
        amount = amount,
        currency = "ETB",
        date = date,
        description = "Income: $type",
        status = "completed",
        relatedEntityId = id,
        taxpayerId = taxpayerId,
        taxAmount = taxAmount,
        isTaxReported = isTaxReported
    )
}
