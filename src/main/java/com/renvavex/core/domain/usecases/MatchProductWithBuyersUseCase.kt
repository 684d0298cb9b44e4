/*
 * Builds product-match notifications for buyers in a product's category, taken from active BUYER
 * subscriptions and active buyer requirements and merged without duplicates. When the product has
 * coordinates, buyers are ranked by plan tier and then by distance. The list is cut to the
 * notification limit, and the notifications are saved in one batch.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.utils.LocationUtils
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.SubscriptionRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class MatchProductWithBuyersUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val buyerRequirementRepository: BuyerRequirementRepository,
    private val notificationRepository: NotificationRepository,
    private val locationRepository: LocationRepository,
    private val locationUtils: LocationUtils
) {
    /**
     * enableAi changes only the title prefix, and each flow is read once with first(), so the
     * result is a snapshot.
     */
    suspend operator fun invoke(product: Product, notificationLimit: Int, enableAi: Boolean = false) {
        // 1. Find buyers subscribed to this product's category
        val subscribedBuyers = subscriptionRepository.getActiveSubscriptionsByCategory(product.category)
            .first()
            .filter { it.userType == UserType.BUYER }
            .map { it.userId }

        // 2. Find buyer requirements for this category
        val requirementBuyers = buyerRequirementRepository.getActiveRequirementsByCategory(product.category)
            .first()
            .map { it.buyerId }

        // 3. Combine and remove duplicates
        val buyerIds = (subscribedBuyers + requirementBuyers).distinct()

        // Returning here skips the location and plan lookups and never calls createNotifications
        // with an empty list.
        if (buyerIds.isEmpty()) return

        // 4. Prioritize buyers by plan, then by distance
        val prioritizedBuyerIds = if (product.latitude != null && product.longitude != null) {
            // Each buyer costs two sequential repository reads, so this step grows with the number
            // of matched buyers.
            buyerIds.map { buyerId ->
                val loc = locationRepository.getActiveUserLocation(buyerId)
                // Only the first active subscription is ranked, and a buyer with none falls to
                // priority 2.
                val sub = subscriptionRepository.getActiveSubscriptions(buyerId).first().firstOrNull()
                
                // Subscription Priority: Premium users always first
                // Normalize to lowercase so plan names match regardless of case
                val planType = sub?.planType?.lowercase()
                // A lower number sorts first: "Buyer_Premium" lowercases to buyer_premium and gets
                // 0, "basic" gets 1, and null or unknown plans get 2.
                val priority = when (planType) {
                    "premium", "pro", "supplier_pro", "buyer_premium" -> 0
                    "basic", "buyer_basic" -> 1
                    else -> 2
                }
                
                // Calculate distance if possible, otherwise far away
                val dist = if (loc?.latitude != null && loc.longitude != null) {
                    locationUtils.calculateDistance(product.latitude!!, product.longitude!!, loc.latitude!!, loc.longitude!!)
                } else {
                    // Buyers with no stored position get this fixed distance, so they sort after
                    // located buyers of the same priority.
                    9999.0
                }
                
                // Sorting is ascending by priority and then distance, so (A,1,2.0), (B,0,50.0),
                // (C,1,9999.0) becomes B, A, C.
                Triple(buyerId, priority, dist)
            }.sortedWith(compareBy({ it.second }, { it.third }))
             .map { it.first }
        } else {
            // Without product coordinates, the order is left as collected: subscribers first, then
            // requirement buyers.
            buyerIds
        }

        // 5. Apply notification limit
        // Ensure we always notify at least 1 buyer if IDs exist, even if limit is 0
        val effectiveLimit = if (notificationLimit <= 0) 1 else notificationLimit
        // A limit of 0 or -3 becomes 1, so only the top buyer is notified, while a limit of 5 with
        // three buyers notifies all three.
        val targetedBuyerIds = prioritizedBuyerIds.take(effectiveLimit)

        // 6. Create notifications
        targetedBuyerIds.map { buyerId ->
            Notification(
                id = UUID.randomUUID().toString(),
                userId = buyerId,
                title = if (enableAi) "✨ AI Match: ${product.name}" else "New Product: ${product.name}",
                message = "${product.sellerName} is offering ${product.name} at ${product.price} ${product.currency ?: "ETB"}. ${product.description}",
                isRead = false,
                updatedAt = System.currentTimeMillis(),
                createdAt = System.currentTimeMillis(),
                type = NotificationType.PRODUCT_MATCH,
                relatedId = product.id,
                relatedType = "product"
            )
        }.let { notifications ->
            notificationRepository.createNotifications(notifications)
        }
    }
}
