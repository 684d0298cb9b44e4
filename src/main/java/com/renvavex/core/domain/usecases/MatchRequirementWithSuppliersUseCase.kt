/*
 * Notifies suppliers and the buyer when a buyer requirement is posted. Suppliers with active
 * subscriptions to the requirement's category or any of its ancestors are ranked by plan tier,
 * then by distance when the requirement has coordinates. Only the first notificationLimit of them
 * get a notification. The buyer is then told about up to five active products in the category or
 * its descendants, nearest first. Each repository flow is read once with first(), so later
 * emissions are ignored.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.utils.LocationUtils
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class MatchRequirementWithSuppliersUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val productRepository: ProductRepository,
    private val notificationRepository: NotificationRepository,
    private val locationRepository: LocationRepository,
    private val categoryRepository: CategoryRepository,
    private val locationUtils: LocationUtils
) {
    /**
     * A requirement with no category does nothing; enableAi only changes the supplier notification
     * title.
     */
    suspend operator fun invoke(requirement: BuyerRequirement, enableAi: Boolean = false) {
        val categoryId = requirement.category ?: return
        
        // 1. Notify suppliers subscribed to the category or one of its ancestors
        val ancestorIds = categoryRepository.getAncestorIds(categoryId).first()
        val targetCategoryIds = ancestorIds + listOf(categoryId)
        
        // A supplier subscribed to several of these categories can appear here more than once.
        val completeSubscriptions = mutableListOf<Subscription>()
        targetCategoryIds.forEach { id ->
            completeSubscriptions.addAll(
                subscriptionRepository.getActiveSubscriptionsByCategory(id).first()
            )
        }
        
        // distinctBy keeps each user's first subscription, which comes from the earliest id in
        // targetCategoryIds (ancestors before the category), so that subscription's plan sets the
        // tier.
        val suppliersWithPotential = completeSubscriptions
            .filter { it.userType == UserType.SUPPLIER }
            .distinctBy { it.userId }

        if (suppliersWithPotential.isNotEmpty()) {
            // Without a requirement location the suppliers are kept in their original order
            val rankedSupplierIds = if (requirement.latitude == null || requirement.longitude == null) {
                suppliersWithPotential.map { it.userId }
            } else {
                suppliersWithPotential.map { sub ->
                    val plan = sub.planType.lowercase()
                    // Plan names are compared lowercased, so "PREMIUM" and "premium" both give
                    // tier 0; unknown plans fall to tier 2.
                    val tier = when (plan) {
                        "supplier_premium", "premium", "pro", "supplier_pro" -> 0
                        "basic", "supplier_basic" -> 1
                        else -> 2
                    }
                    // Each supplier's location is looked up separately, one call per supplier.
                    val location = locationRepository.getActiveUserLocation(sub.userId)
                    val distance = if (location?.latitude != null && location.longitude != null) {
                        locationUtils.calculateDistance(
                            requirement.latitude!!, requirement.longitude!!,
                            location.latitude!!, location.longitude!!
                        )
                    } else {
                        // Suppliers without a stored location get 9999.0, so within a tier they
                        // rank behind any supplier whose computed distance is smaller.
                        9999.0
                    }
                    // Sorting is by tier first, then distance. A basic supplier 2 away still ranks
                    // after a premium one 50 away. Suppliers with equal tier and distance keep
                    // their subscription order.
                    Triple(sub.userId, tier, distance)
                }.sortedWith(compareBy({ it.second }, { it.third }))
                    .map { it.first }
            }
            
            // A limit of zero or below is raised to 1, so at least one supplier is notified. For
            // example, a limit of 3 with 5 ranked suppliers notifies the first 3.
            val limit = requirement.notificationLimit.coerceAtLeast(1)
            val topMatchIds = rankedSupplierIds.take(limit)

            // When maxPrice is null, the message shows "Open" as the target.
            val notifications = topMatchIds.map { supplierId ->
                Notification(
                    id = UUID.randomUUID().toString(),
                    userId = supplierId,
                    title = if (enableAi) "✨ AI Demand Match: ${requirement.productName}" else "New Buyer Need: ${requirement.productName}",
                    message = "A buyer needs ${requirement.quantity} ${requirement.unit} of ${requirement.productName}. Target: ETB ${requirement.maxPrice ?: "Open"}.",
                    isRead = false,
                    updatedAt = System.currentTimeMillis(),
                    createdAt = System.currentTimeMillis(),
                    type = NotificationType.REQUIREMENT_MATCH,
                    relatedId = requirement.id,
                    relatedType = "requirement"
                )
            }
            // All supplier notifications are stored in one batch call.
            notificationRepository.createNotifications(notifications)
        }

        // 2. Fetch active products in the category or one of its descendants
        val productCategoryIds = categoryRepository.getAllDescendantIds(categoryId).first()
        val allProductCategoryIds = productCategoryIds + listOf(categoryId)
        
        // Products filed under several of these categories are fetched more than once; distinctBy
        // on id keeps one copy, after inactive ones are dropped.
        val matchingProducts = allProductCategoryIds.flatMap { id ->
            productRepository.getProductsByCategory(id).first()
        }.filter { it.isActive }.distinctBy { it.id }

        // With no active products the buyer gets no notification, although suppliers may already
        // have been notified above.
        if (matchingProducts.isEmpty()) return

        // Sort matching products by distance if requirement has location
        val sortedProducts = if (requirement.latitude != null && requirement.longitude != null) {
            matchingProducts.map { product ->
                val distance = if (product.latitude != null && product.longitude != null) {
                    locationUtils.calculateDistance(
                        requirement.latitude!!, requirement.longitude!!,
                        product.latitude!!, product.longitude!!
                    )
                } else {
                    // Products without coordinates use the same 9999.0 fallback and sort behind
                    // nearer products.
                    9999.0
                }
                product to distance
            }.sortedBy { it.second }.map { it.first }
        } else {
            // Without requirement coordinates, products stay in fetch order: category before
            // descendants, each in repository order.
            matchingProducts
        }

        // Notify the buyer about the first 5 matching products
        val productMatchNotifications = sortedProducts.take(5).map { product ->
            Notification(
                id = UUID.randomUUID().toString(),
                userId = requirement.buyerId,
                title = "Found Matching Product: ${product.name}",
                message = "${product.sellerName} already has ${product.name} available for ${product.price} ${product.currency ?: "ETB"}. Check it out!",
                isRead = false,
                updatedAt = System.currentTimeMillis(),
                createdAt = System.currentTimeMillis(),
                type = NotificationType.PRODUCT_MATCH,
                relatedId = product.id,
                relatedType = "product"
            )
        }
        // This batch holds at most five notifications, all addressed to the buyer.
        notificationRepository.createNotifications(productMatchNotifications)
    }
}
