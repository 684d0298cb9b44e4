/*
 * Supplies buyer-insight data to suppliers: fixed demand analytics, subscriptions kept in memory,
 * and buyer requirements joined with stored supplier offers. Subscriptions live only in a
 * StateFlow inside this singleton, so every caller shares them and they exist only while this
 * instance does. Match alerts combine active requirements from BuyerRequirementRepository with the
 * supplier's offers from SupplierOfferDao. They keep only categories the supplier subscribed to at
 * the MATCH_ALERTS tier. sendOffer and updateOfferStatus write through the DAO, and the buyer-side
 * flows re-emit as those rows change.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.SupplierOfferDao
import com.renvavex.core.database.entities.SupplierOfferEntity
import com.renvavex.core.domain.models.BuyerDemandAnalytics
import com.renvavex.core.domain.models.BuyerInsightsSubscription
import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.core.domain.models.BuyerMatchAlert
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.DemandForecast
import com.renvavex.core.domain.models.LocationDemand
import com.renvavex.core.domain.models.ResponseStatus
import com.renvavex.core.domain.models.SeasonalInsight
import com.renvavex.core.domain.models.SupplierResponse
import com.renvavex.core.domain.models.TrendDirection
import com.renvavex.core.domain.models.Urgency
import com.renvavex.core.utils.UserSession
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Singleton
class BuyerInsightsRepositoryImpl @Inject constructor(
    private val buyerRequirementRepository: BuyerRequirementRepository,
    private val supplierOfferDao: SupplierOfferDao
) : BuyerInsightsRepository {

    /**
     * Holds every subscription created since this instance was built, cancelled ones included. The
     * list is always replaced, never changed in place, so collectors of getActiveSubscriptions see
     * each update.
     */
    private val subscriptions = MutableStateFlow<List<BuyerInsightsSubscription>>(emptyList())

    /**
     * The active buyer count is drawn once per call, from 100 to 500 inclusive, and a null region shows
     * as "All Regions".
     */
    override fun getDemandAnalytics(category: String, region: String?): Flow<BuyerDemandAnalytics> {
        // Mock regional demand data; only the buyer count varies
        return flowOf(BuyerDemandAnalytics(
            category = category,
            region = region ?: "All Regions",
            activeBuyerCount = (100..500).random(),
            averageQuantityDemand = 2.5,
            priceRangeMin = 5000.0,
            priceRangeMax = 25000.0,
            averagePrice = 15000.0,
            topLocations = listOf(
                LocationDemand("Addis Ababa", 156, 2.8, 15500.0),
                LocationDemand("Dire Dawa", 34, 2.1, 14200.0),
                LocationDemand("Bahir Dar", 28, 2.3, 13800.0)
            ),
            trendDirection = TrendDirection.INCREASING,
            forecast = listOf(
                DemandForecast("Feb", 420, 0.92f),
                DemandForecast("Mar", 450, 0.88f),
                DemandForecast("Apr", 480, 0.85f),
                DemandForecast("May", 520, 0.80f)
            ),
            seasonalInsights = listOf(
                SeasonalInsight("April", "Demand spikes for Electronics due to holiday gifting trends.", "Spiking"),
                SeasonalInsight("May", "Early summer procurement begins.", "Steady")
            ),
            lastUpdated = System.currentTimeMillis()
        ))
    }

    override fun getActiveSubscriptions(supplierId: String): Flow<List<BuyerInsightsSubscription>> {
        // The full list is filtered again on each emission, so cancelled entries and other
        // suppliers' entries are hidden but stay stored.
        return subscriptions.map { list -> list.filter { it.supplierId == supplierId && it.status == "ACTIVE" } }
    }

    override suspend fun subscribe(supplierId: String, category: String, tier: BuyerInsightsTier): Result<BuyerInsightsSubscription> {
        // The ANALYTICS tier costs 200.0 and every other tier 500.0. The end date is 30 days
        // (2,592,000,000 ms) after the current time. Calling this twice for the same category adds
        // two separate entries.
        val newSub = BuyerInsightsSubscription(
            id = UUID.randomUUID().toString(),
            supplierId = supplierId,
            category = category,
            tier = tier,
            status = "ACTIVE",
            startDate = System.currentTimeMillis(),
            endDate = System.currentTimeMillis() + 86400000L * 30, // 30 days
            monthlyFee = if (tier == BuyerInsightsTier.ANALYTICS) 200.0 else 500.0,
            autoRenew = true
        )
        // Assigning a new list, rather than mutating the old one, is what makes the StateFlow emit
        // to its collectors.
        subscriptions.value = subscriptions.value + newSub
        return Result.success(newSub)
    }

    /**
     * An unknown id leaves the list unchanged and still returns success. Cancelled entries stay
     * stored with autoRenew set to false.
     */
    override suspend fun cancelSubscription(subscriptionId: String): Result<Boolean> {
        // Only the entry whose id matches is copied with new values; all others are kept as they
        // are.
        subscriptions.value = subscriptions.value.map { 
            if (it.id == subscriptionId) it.copy(status = "CANCELLED", autoRenew = false) else it 
        }
        return Result.success(true)
    }

    override fun getMatchAlerts(supplierId: String): Flow<List<BuyerMatchAlert>> {
        // The subscribed categories are read once, when this method is called, outside the
        // returned flow. Subscribing or cancelling later does not change a flow that was already
        // returned.
        val subscribedCategories = subscriptions.value
            .filter { it.supplierId == supplierId && it.tier == BuyerInsightsTier.MATCH_ALERTS }
            .map { it.category }

        // combine emits only after both sources have emitted once. It then recomputes the alerts
        // whenever either the requirements or this supplier's offers change.
        return combine(
            buyerRequirementRepository.getAllActiveRequirements(),
            supplierOfferDao.getOffersBySupplier(supplierId)
        ) { requirements, offers ->
            requirements.filter { req ->
                req.category in subscribedCategories
            }.map { req ->
                val myOffer = offers.find { it.buyerRequirementId == req.id }
                // The supplier's response is the first offer tied to this requirement. If no offer
                // exists, the response is null, meaning the supplier has not answered yet.
                mapToAlert(req, supplierId, myOffer?.let { mapToSupplierResponse(it) })
            }
        }
    }

    override suspend fun sendOffer(alertId: String, offerPrice: Double, quantity: Int, message: String): Result<Boolean> {
        // This is the only failure this method returns; any exception from the DAO propagates
        // instead. alertId is stored as the requirement id, which works because getMatchAlerts
        // gives each alert its requirement's id.
        val currentSupplierId = UserSession.userId ?: return Result.failure(Exception("Not logged in"))
        val currentSupplierName = UserSession.userName ?: "Renvavex Supplier"

        val offer = SupplierOfferEntity(
            buyerRequirementId = alertId,
            supplierId = currentSupplierId,
            supplierName = currentSupplierName,
            offeredPrice = offerPrice,
            quantity = quantity,
            message = message,
            status = "PENDING"
        )
        supplierOfferDao.insertOffer(offer)
        return Result.success(true)
    }

    override fun getOffersForBuyer(buyerId: String): Flow<List<BuyerMatchAlert>> {
        // flatMapLatest drops the previous inner combination whenever the buyer's requirement list
        // changes. The empty check is needed because combine over no flows would never emit,
        // leaving collectors without an empty list.
        return buyerRequirementRepository.getRequirementsByBuyer(buyerId).flatMapLatest { requirements ->
            if (requirements.isEmpty()) return@flatMapLatest flowOf(emptyList<BuyerMatchAlert>())
            
            // Each requirement gets its own offer stream. The first output waits until every
            // stream has emitted, and results are flattened in requirement order.
            combine(requirements.map { req ->
                supplierOfferDao.getOffersByRequirement(req.id).map { offers ->
                    offers.map { offer ->
                        // Each offer keeps its own id, which accepting or rejecting it updates.
                        mapToAlert(req, offer.supplierId, mapToSupplierResponse(offer)).copy(id = offer.id)
                    }
                }
            }) { results ->
                results.flatMap { it }
            }
        }
    }

    /**
     * Here the alerts keep the requirement id as their id, so every alert from one requirement
     * shares it. A missing requirement yields an empty list even if offers exist.
     */
    fun getOffersByRequirement(requirementId: String): Flow<List<BuyerMatchAlert>> {
        return combine(
            buyerRequirementRepository.getRequirementById(requirementId),
            supplierOfferDao.getOffersByRequirement(requirementId)
        ) { req, offers ->
            if (req == null) emptyList()
            else offers.map { offer -> mapToAlert(req, offer.supplierId, mapToSupplierResponse(offer)) }
        }
    }

    override suspend fun updateOfferStatus(offerId: String, status: String): Result<Boolean> {
        // The status string is stored unchecked. When it is read back, anything other than
        // "ACCEPTED" or "REJECTED" shows as PENDING.
        supplierOfferDao.updateOfferStatus(offerId, status)
        return Result.success(true)
    }

    /**
     * The alert id is the requirement id, so offers from different suppliers on one requirement
     * produce alerts with the same id. For a buyerId of "ab12cd", anonymousBuyerId is "BUYER_AB12"; ids
     * shorter than four characters give a shorter suffix.
     */
    private fun mapToAlert(req: BuyerRequirement, supplierId: String, response: SupplierResponse?): BuyerMatchAlert {
        // A null category becomes "General" and a null region becomes "Unknown". Urgency is
        // computed at mapping time, so the same requirement can move from FLEXIBLE to IMMEDIATE
        // across later emissions.
        return BuyerMatchAlert(
            id = req.id,
            supplierId = supplierId,
            buyerRequirementId = req.id,
            anonymousBuyerId = "BUYER_${req.buyerId.take(4).uppercase()}",
            category = req.category ?: "General",
            productName = req.productName,
            quantity = req.quantity,
            unit = req.unit,
            priceRangeMin = req.minPrice,
            priceRangeMax = req.maxPrice,
            priceTarget = req.maxPrice, // Use max for baseline
            generalLocationRegion = req.region ?: "Unknown",
            generalLocationZone = req.zone,
            generalLocationWoreda = req.woreda,
            generalLocationKebele = req.kebele,
            urgency = mapUrgency(req.deliveryDate),
            createdAt = req.createdAt,
            expiresAt = req.deliveryDate,
            supplierResponse = response
        )
    }

    private fun mapToSupplierResponse(entity: SupplierOfferEntity): SupplierResponse {
        // deliveryTime is always "TBD", since the offer entity supplies no delivery time.
        return SupplierResponse(
            offeredPrice = entity.offeredPrice,
            availableQuantity = entity.quantity,
            deliveryTime = "TBD",
            message = entity.message,
            status = when(entity.status) {
                "ACCEPTED" -> ResponseStatus.ACCEPTED
                "REJECTED" -> ResponseStatus.REJECTED
                else -> ResponseStatus.PENDING
            }
        )
    }

    private fun mapUrgency(deliveryDate: Long): Urgency {
        // For example, a delivery 10 days ahead gives a diff of 864,000,000 ms. That is not under
        // 604,800,000 (7 days) but is under 2,592,000,000 (30 days), so the result is NORMAL.
        // Dates in the past give a negative diff and count as IMMEDIATE.
        val diff = deliveryDate - System.currentTimeMillis()
        return when {
            diff < 86400000L * 7 -> Urgency.IMMEDIATE // < 7 days
            diff < 86400000L * 30 -> Urgency.NORMAL // < 30 days
            else -> Urgency.FLEXIBLE
        }
    }
}
