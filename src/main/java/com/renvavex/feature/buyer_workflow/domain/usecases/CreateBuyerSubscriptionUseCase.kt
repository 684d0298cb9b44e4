/*
 * Turns a buyer's request into a core product-search subscription record, saves it through the
 * subscription repository and reports the outcome as a Result. The record gets a fixed plan and
 * status and a thirty-day window starting now, and the buyer type is mapped to a purchase purpose
 * by parsePurchasePurpose.
 */
package com.renvavex.feature.buyer_workflow.domain.usecases

import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.feature.buyer_workflow.domain.models.BuyerSubscription
import java.util.Date
import javax.inject.Inject

class CreateBuyerSubscriptionUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val notificationRepository: NotificationRepository
) {
    /**
     * On success this returns the same BuyerSubscription that was passed in, not a record read
     * back from storage. Any Exception thrown while building or saving becomes a failure.
     */
    suspend operator fun invoke(subscription: BuyerSubscription): Result<BuyerSubscription> {
        return try {
            // Create subscription record
            val startDate = Date()
            // The end date is start plus 30L * 24 * 60 * 60 * 1000 = 2,592,000,000 ms. The L
            // suffix keeps the product in Long, because that total exceeds Int's maximum of
            // 2,147,483,647. Remaining notifications start at the maximum and the used count
            // starts at zero.
            val coreSubscription = Subscription(
                id = subscription.id,
                userId = subscription.userId,
                userType = UserType.BUYER,
                subscriptionType = SubscriptionType.PRODUCT_SEARCH,
                planType = "STANDARD",
                status = "ACTIVE",
                startDate = startDate,
                endDate = Date(startDate.time + 30L * 24 * 60 * 60 * 1000), // 30 days
                isAutoRenew = false,
                notificationCount = 0,
                maxNotifications = subscription.maxNotifications,
                remainingNotifications = subscription.maxNotifications,
                totalPaid = 0.0,
                subscriptionDetails = SubscriptionDetails(
                    parsePurchasePurpose(subscription.buyerType),
                    subscription.productType,
                    "",
                    subscription.quantity,
                    null,
                    null,
                    subscription.region,
                    null,
                    subscription.paymentMethod,
                    subscription.paymentTerms,
                    subscription.region,
                    null,
                    false,
                    true,
                    20
                ),
                filters = SubscriptionFilters(),
                isActive = true
            )

            subscriptionRepository.createSubscription(coreSubscription)

            Result.success(subscription)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Upper-cases the buyer type before matching enum names, so "personal_consumption" resolves to
     * PERSONAL_CONSUMPTION. Text that matches no constant also yields PERSONAL_CONSUMPTION instead
     * of failing the whole subscription.
     */
    private fun parsePurchasePurpose(buyerType: String): PurchasePurpose {
        return try {
            PurchasePurpose.valueOf(buyerType.uppercase())
        } catch (e: IllegalArgumentException) {
            PurchasePurpose.PERSONAL_CONSUMPTION
        }
    }
}
