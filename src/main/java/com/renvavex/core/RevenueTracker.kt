/*
 * Records platform income and expenses. Most public methods first log a typed analytics event
 * through AnalyticsHelper. They then pass a type string, an amount, a user id and string metadata
 * to the private trackRevenue, which prints a line and saves a Revenue through RevenueRepository.
 * trackPayment, trackExpense and trackDeliveryPlatformFee skip the analytics step, and
 * trackBuyerJourneyRevenue only logs analytics and saves nothing. Analytics logging comes before
 * saving, so a failed save still leaves the event logged, while an exception from logEvent stops
 * the method before anything is saved.
 */
package com.renvavex.core

import com.renvavex.core.analytics.AnalyticsEvent
import com.renvavex.core.analytics.AnalyticsHelper
import com.renvavex.core.domain.models.Revenue
import com.renvavex.core.repository.RevenueRepository
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance serves the whole dependency graph; it keeps no mutable state of its
 * own, only the two injected collaborators.
 */
@Singleton
class RevenueTracker @Inject constructor(
    private val analytics: AnalyticsHelper,
    private val revenueRepository: RevenueRepository
) {
    // Notification Sales
    suspend fun trackNotificationPurchase(
                                          userId: String,
                                          packageId: String,
                                          packageType: String,
                                          amount: Double,
                                          notificationCount: Int,
                                          costOfSale: Double = 0.0) {
        // costOfSale is not part of the analytics event; it only reaches the saved metadata.
        val event = AnalyticsEvent.NotificationPackagePurchased(
            packageType = packageType,
            amount = amount,
            notificationCount = notificationCount,
            packageId = packageId,
            userId = userId
        )
        // This call is not wrapped in try/catch, so if it throws, the exception goes to the caller
        // and trackRevenue never runs.
        analytics.logEvent(event)

        // Metadata values must be strings, so numbers are converted with toString; for example,
        // notificationCount 10 becomes "10" and the default costOfSale becomes "0.0".
        trackRevenue(
            type = "NOTIFICATION_SALE",
            amount = amount,
            userId = userId,
            metadata = mapOf(
                "package_type" to packageType,
                "notification_count" to notificationCount.toString(),
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    // Commission from Orders
    suspend fun trackOrderCommission(
        orderId: String,
        orderAmount: Double,
        commissionAmount: Double,
        costOfSale: Double = 0.0
    ) {
        // The event always reports the rate as 0.05, and commissionAmount is used exactly as
        // passed in, without being computed from that rate.
        val event = AnalyticsEvent.OrderCommissionEarned(
            orderId = orderId,
            orderAmount = orderAmount,
            commissionRate = 0.05, // 5% commission
            commissionAmount = commissionAmount
        )
        analytics.logEvent(event)

        // The amount saved is the commission, booked under the fixed user "platform"; the order
        // total appears only as metadata.
        trackRevenue(
            type = "COMMISSION",
            amount = commissionAmount,
            userId = "platform",
            metadata = mapOf(
                "order_id" to orderId,
                "order_amount" to orderAmount.toString(),
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    // Service Platform Fees
    suspend fun trackServiceFee(
        serviceType: String,
        feeAmount: Double,
        orderId: String,
        userId: String,
        costOfSale: Double = 0.0
    ) {
        // The event holds no user id, and the saved record below uses "platform" rather than the
        // userId argument.
        val event = AnalyticsEvent.ServiceFeeCollected(
            serviceType = serviceType,
            feeAmount = feeAmount,
            orderId = orderId
        )
        analytics.logEvent(event)

        // The revenue type is "SERVICE_FEE"; serviceType is kept only in metadata.
        trackRevenue(
            type = "SERVICE_FEE",
            amount = feeAmount,
            userId = "platform",
            metadata = mapOf(
                "service_type" to serviceType,
                "order_id" to orderId,
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    // Loan Facilitation Fees
    suspend fun trackLoanFacilitation(
        loanAmount: Double,
        facilitationFee: Double,
        agreementId: String,
        costOfSale: Double = 0.0
    ) {
        // Only the facilitation fee counts as revenue; the loan amount is there for context.
        val event = AnalyticsEvent.LoanFacilitationFee(
            loanAmount = loanAmount,
            facilitationFee = facilitationFee,
            agreementId = agreementId
        )
        analytics.logEvent(event)

        // The record is booked under "platform", and loanAmount is saved as a metadata string.
        trackRevenue(
            type = "LOAN_FACILITATION",
            amount = facilitationFee,
            userId = "platform",
            metadata = mapOf(
                "loan_amount" to loanAmount.toString(),
                "agreement_id" to agreementId,
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    // AI Consultation Fees
    suspend fun trackAIConsultation(
        userId: String,
        amount: Double,
        matchId: String? = null,
        costOfSale: Double = 0.0
    ) {
        val event = AnalyticsEvent.AIConsultationTracked(
            userId = userId,
            amount = amount,
            matchId = matchId
        )
        analytics.logEvent(event)

        // When matchId is null, the event gets null but the metadata stores "direct", because
        // metadata values cannot be null.
        trackRevenue(
            type = "AI_CONSULTATION",
            amount = amount,
            userId = userId,
            metadata = mapOf(
                "match_id" to (matchId ?: "direct"),
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    suspend fun trackPriceInfoPurchase(
        userId: String,
        priceInfoId: String,
        amount: Double,
        costOfSale: Double = 0.0
    ) {
        val event = AnalyticsEvent.PriceInfoPurchased(
            userId = userId,
            priceInfoId = priceInfoId,
            amount = amount
        )
        analytics.logEvent(event)

        trackRevenue(
            type = "PRICE_INFO_FEE",
            amount = amount,
            userId = userId,
            metadata = mapOf(
                "price_info_id" to priceInfoId,
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    /**
     * There is no costOfSale parameter, so escrow records are the only fee records here without a
     * "cost_of_sale" metadata key.
     */
    suspend fun trackEscrowFee(
        orderId: String,
        amount: Double,
        totalAmount: Double
    ) {
        val event = AnalyticsEvent.EscrowFeeCollected(
            orderId = orderId,
            amount = amount,
            totalAmount = totalAmount
        )
        analytics.logEvent(event)

        // totalAmount is saved under the key "total_value", not "total_amount".
        trackRevenue(
            type = "ESCROW_FEE",
            amount = amount,
            userId = "platform",
            metadata = mapOf(
                "order_id" to orderId,
                "total_value" to totalAmount.toString()
            )
        )
    }

    suspend fun trackProductPosting(
        userId: String,
        productId: String,
        amount: Double,
        costOfSale: Double = 0.0
    ) {
        val event = AnalyticsEvent.ProductPosted(
            userId = userId,
            productId = productId,
            amount = amount
        )
        analytics.logEvent(event)

        // Product and requirement postings share the type "POSTING_FEE"; only the metadata key
        // "type" ("product" or "requirement") tells them apart.
        trackRevenue(
            type = "POSTING_FEE",
            amount = amount,
            userId = userId,
            metadata = mapOf(
                "product_id" to productId,
                "type" to "product",
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    suspend fun trackRequirementPosting(
        userId: String,
        requirementId: String,
        amount: Double,
        costOfSale: Double = 0.0
    ) {
        val event = AnalyticsEvent.RequirementPosted(
            userId = userId,
            requirementId = requirementId,
            amount = amount
        )
        analytics.logEvent(event)

        // This record has the same type as product postings and is told apart by "type" =
        // "requirement" and the "requirement_id" key.
        trackRevenue(
            type = "POSTING_FEE",
            amount = amount,
            userId = userId,
            metadata = mapOf(
                "requirement_id" to requirementId,
                "type" to "requirement",
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    /**
     * Only reports to analytics; no Revenue record is created, so these sums never appear in the
     * repository.
     */
    suspend fun trackBuyerJourneyRevenue(
        buyerId: String,
        revenueStreams: Map<String, Double>
    ) {
        // The total is the sum of all stream values; for example, {"escrow" to 2.0, "ads" to 5.5}
        // gives 7.5, and an empty map gives 0.0.
        val totalLifetimeValue = revenueStreams.values.sum()
        analytics.logEvent(
            AnalyticsEvent.BuyerJourneyRevenue(
                buyerId = buyerId,
                totalRevenue = totalLifetimeValue,
                revenueStreams = revenueStreams
            )
        )
    }

    // Generic payment tracking
    suspend fun trackPayment(
        userId: String,
        amount: Double,
        type: String,
        transactionId: String,
        metadata: Map<String, String> = emptyMap(),
        costOfSale: Double = 0.0
    ) {
        // With map + map, the right side wins on duplicate keys, so any "transaction_id" or
        // "cost_of_sale" the caller puts in metadata is replaced. No analytics event is logged.
        trackRevenue(
            type = type,
            amount = amount,
            userId = userId,
            metadata = metadata + mapOf(
                "transaction_id" to transactionId,
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    // Generic expense tracking
    suspend fun trackExpense(
        type: String,
        amount: Double,
        userId: String = "platform",
        description: String,
        metadata: Map<String, String> = emptyMap()
    ) {
        // The amount is stored negated, so 40.0 becomes -40.0 under the caller's type, and a
        // negative input would be stored as positive; a caller-supplied "description" key is
        // replaced by the description argument.
        trackRevenue(
            type = type,
            amount = -amount, // Negative for expenses
            userId = userId,
            metadata = metadata + mapOf("description" to description)
        )
    }

    suspend fun trackPromotionAd(
        userId: String,
        promotionId: String,
        amount: Double,
        durationDays: Int,
        costOfSale: Double = 0.0
    ) {
        val event = AnalyticsEvent.PromotionPurchased(
            userId = userId,
            promotionId = promotionId,
            amount = amount,
            durationDays = durationDays
        )
        analytics.logEvent(event)

        trackRevenue(
            type = "ADVERTISEMENT_FEE",
            amount = amount,
            userId = userId,
            metadata = mapOf(
                "promotion_id" to promotionId,
                "duration_days" to durationDays.toString(),
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    /**
     * This method only saves a record and does not log an analytics event.
     */
    suspend fun trackDeliveryPlatformFee(
        delivererId: String,
        agreementId: String,
        feeAmount: Double,
        totalDeliveryCharge: Double,
        costOfSale: Double = 0.0
    ) {
        // Only the platform's fee is booked as revenue, under "platform"; the deliverer and the
        // full charge go into metadata.
        trackRevenue(
            type = "DELIVERY_PLATFORM_FEE",
            amount = feeAmount,
            userId = "platform",
            metadata = mapOf(
                "deliverer_id" to delivererId,
                "agreement_id" to agreementId,
                "total_charge" to totalDeliveryCharge.toString(),
                "cost_of_sale" to costOfSale.toString()
            )
        )
    }

    /**
     * This is the single save path for every public method except trackBuyerJourneyRevenue; it
     * prints first, so the console line appears even if saving then fails.
     */
    private suspend fun trackRevenue(
        type: String,
        amount: Double,
        userId: String,
        metadata: Map<String, String>
    ) {
        // Log to console
        println("Revenue tracked - Type: $type, Amount: $amount, User: $userId")

        // Persist to repository
        try {
            // Each call gets a fresh random UUID and the current epoch milliseconds, so two calls
            // with identical arguments still produce two separate records.
            val revenue = Revenue(
                id = java.util.UUID.randomUUID().toString(),
                userId = userId,
                type = type,
                amount = amount,
                date = System.currentTimeMillis(),
                metadata = metadata
            )
            // Record creation and the repository call are inside the try block, so any exception
            // from either one is caught here.
            revenueRepository.createRevenue(revenue)
        } catch (e: Exception) {
            // The failure is only printed and not rethrown, so callers cannot tell that a record
            // was not saved.
            println("Failed to persist revenue: ${e.message}")
        }
    }
}
