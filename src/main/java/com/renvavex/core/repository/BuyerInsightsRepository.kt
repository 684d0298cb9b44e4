/*
 * Declares supplier-facing buyer demand operations: analytics by category and optional region,
 * tiered subscriptions, match alerts and offers sent against an alert. Lookups return flows, while
 * changes are suspend calls that return Result. Offers for a buyer come back typed as match
 * alerts.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.BuyerDemandAnalytics
import com.renvavex.core.domain.models.BuyerInsightsSubscription
import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.core.domain.models.BuyerMatchAlert
import kotlinx.coroutines.flow.Flow

interface BuyerInsightsRepository {
    fun getDemandAnalytics(category: String, region: String? = null): Flow<BuyerDemandAnalytics?>
    suspend fun subscribe(supplierId: String, category: String, tier: BuyerInsightsTier): Result<BuyerInsightsSubscription>
    suspend fun cancelSubscription(subscriptionId: String): Result<Boolean>
    fun getActiveSubscriptions(supplierId: String): Flow<List<BuyerInsightsSubscription>>
    fun getMatchAlerts(supplierId: String): Flow<List<BuyerMatchAlert>>
    suspend fun sendOffer(alertId: String, offerPrice: Double, quantity: Int, message: String): Result<Boolean>
    suspend fun updateOfferStatus(offerId: String, status: String): Result<Boolean>
    fun getOffersForBuyer(buyerId: String): Flow<List<BuyerMatchAlert>>
}
