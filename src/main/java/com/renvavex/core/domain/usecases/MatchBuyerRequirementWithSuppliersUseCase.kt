/*
 * Turns a buyer requirement into notifications in two passes. The first pass alerts suppliers
 * subscribed to the requirement's category, and the second alerts the buyer about active products
 * already listed in that category. Each pass takes one snapshot from a repository flow with
 * first(), ranks the candidates, caps how many there are and sends them as one batch to the
 * notification repository. The supplier pass runs before products are looked up, so suppliers are
 * notified even when no matching product exists.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.utils.LocationUtils
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

class MatchBuyerRequirementWithSuppliersUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val productRepository: ProductRepository,
    private val notificationRepository: NotificationRepository,
    private val locationRepository: LocationRepository,
    private val locationUtils: LocationUtils
) {
    /**
     * Returns without creating any notification when the requirement has no category. enableAi
     * changes only the title prefix of the supplier notifications.
     */
    suspend operator fun invoke(
        requirement: BuyerRequirement,
        enableAi: Boolean = false
    ) {
        val category = requirement.category ?: return
        
        // Suppliers with an active subscription in the requirement's category,
        // ranked by plan tier and then by distance when the buyer's location is known.
        val activeSubscriptions = subscriptionRepository.getActiveSubscriptionsByCategory(category).first()
        val candidateSubscriptions = activeSubscriptions
            .filter { it.userType == UserType.SUPPLIER }
            .let { suppliers ->
                if (requirement.latitude == null || requirement.longitude == null) {
                    // Without buyer coordinates, only the plan tier decides the order. sortedBy is
                    // stable, so suppliers of equal tier keep the repository's order. Plan names
                    // are compared in lowercase, so "PRO" ranks 0 and any unlisted plan ranks 2.
                    suppliers.sortedBy { subscription ->
                        when (subscription.planType.lowercase()) {
                            "pro", "supplier_pro" -> 0
                            "basic", "supplier_basic" -> 1
                            else -> 2
                        }
                    }
                } else {
                    suppliers
                        .map { subscription ->
                            val location = locationRepository.getActiveUserLocation(subscription.userId)
                            val tierRank = when (subscription.planType.lowercase()) {
                                "pro", "supplier_pro" -> 0
                                "basic", "supplier_basic" -> 1
                                else -> 2
                            }
                            val distance = if (location?.latitude != null && location.longitude != null) {
                                locationUtils.calculateDistance(
                                    requirement.latitude!!,
                                    requirement.longitude!!,
                                    location.latitude!!,
                                    location.longitude!!
                                )
                            } else {
                                // A supplier with no stored coordinates gets 9999.0, which puts it
                                // after located suppliers of the same tier. Tier is compared
                                // first, so an unlocated pro supplier still ranks above a located
                                // basic one.
                                9999.0
                            }
                            Triple(subscription, tierRank, distance)
                        }
                        .sortedWith(compareBy<Triple<*, Int, Double>> { it.second }.thenBy { it.third })
                        .map { it.first }
                }
            }

        // A notificationLimit below 1 is raised to 1. For example, a limit of 0 with three
        // candidates notifies only the top-ranked supplier.
        val suppliers = candidateSubscriptions
            .take(requirement.notificationLimit.coerceAtLeast(1))

        if (suppliers.isNotEmpty()) {
            val supplierNotifications = suppliers.map { subscription ->
                val title = if (enableAi) "✨ AI Demand Match: " else "New Demand for "
                Notification(
                    id = UUID.randomUUID().toString(),
                    userId = subscription.userId,
                    title = "$title${requirement.productName}",
                    message = "A buyer is looking for ${requirement.quantity} ${requirement.unit} of ${requirement.productName}. Price Target: ETB ${requirement.maxPrice ?: "Open"}.",
                    isRead = false,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                    type = NotificationType.PRODUCT_MATCH,
                    relatedId = requirement.id,
                    relatedType = "buyer_requirement"
                )
            }
            notificationRepository.createNotifications(supplierNotifications)
        }

        // Runs whether or not any supplier was notified. Products that are not active are dropped
        // before ranking.
        val matchingProducts = productRepository.getProductsByCategory(category).first()
            .filter { it.isActive }

        // Returns early so the buyer pass never sends an empty batch.
        if (matchingProducts.isEmpty()) return

        // With buyer coordinates, products are sorted by ascending distance, and unlocated
        // products get 9999.0. Without coordinates, the repository's order is kept unchanged.
        val smartProducts = if (requirement.latitude != null && requirement.longitude != null) {
            matchingProducts.map { product ->
                val distance = if (product.latitude != null && product.longitude != null) {
                    locationUtils.calculateDistance(
                        requirement.latitude!!,
                        requirement.longitude!!,
                        product.latitude!!,
                        product.longitude!!
                    )
                } else 9999.0
                product to distance
            }.sortedBy { it.second }.map { it.first }
        } else {
            matchingProducts
        }

        // Sends at most five notifications, all to the buyer, each linked to its product id. A
        // null currency is shown as "ETB".
        val productNotifications = smartProducts.take(5).map { product ->
            Notification(
                id = UUID.randomUUID().toString(),
                userId = requirement.buyerId,
                title = "Found Matching Product: ${product.name}",
                message = "${product.sellerName} already has ${product.name} available for ${product.price} ${product.currency ?: "ETB"}. Check it out!",
                isRead = false,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                type = NotificationType.PRODUCT_MATCH,
                relatedId = product.id,
                relatedType = "product"
            )
        }
        notificationRepository.createNotifications(productNotifications)
    }
}
