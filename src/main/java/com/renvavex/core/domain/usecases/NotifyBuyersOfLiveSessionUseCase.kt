package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.SubscriptionRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Smart notification service for live session alerts.
 * Sends notifications to buyers who have opted in to the product's sector.
 * Only notifies opted-in buyers.
 */
class NotifyBuyersOfLiveSessionUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val notificationRepository: NotificationRepository
) {
    /**
     * Send category-based notifications to buyers.
     * @param product The product going live
     * @param reachLimit Maximum users to reach per campaign
     */
    suspend operator fun invoke(
        product: Product,
        reachLimit: Int = 20
    ) {
        // A product without a category reaches no one. The call returns before either repository
        // is used.
        val category = product.category ?: return

        // Get opted-in buyers in this category
        val subscriptions = subscriptionRepository
            .getActiveSubscriptionsByCategory(category)
            .first()

        // Filter for buyers only
        val subscribedBuyerIds = subscriptions
            .filter { it.userType == UserType.BUYER }
            .map { it.userId }
            .distinct()

        // Ids are de-duplicated before the reach limit applies, so a buyer with several
        // subscriptions takes one slot and gets one notification. With no buyers, no bulk create
        // is issued.
        if (subscribedBuyerIds.isEmpty()) return

        // Create notifications for opted-in buyers, up to the reach limit
        val notifications = subscribedBuyerIds.take(reachLimit).map { buyerId ->
            Notification(
                id = UUID.randomUUID().toString(),
                userId = buyerId,
                title = "\uD83D\uDD34 Live Now: ${product.name}",
                message = "${product.sellerName} is live! Join now to see the product and negotiate in real-time.",
                isRead = false,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                type = NotificationType.LIVE_SESSION_START,
                relatedId = product.id,
                relatedType = "product"
            )
        }

        // Bulk create notifications
        notificationRepository.createNotifications(notifications)
    }
}
