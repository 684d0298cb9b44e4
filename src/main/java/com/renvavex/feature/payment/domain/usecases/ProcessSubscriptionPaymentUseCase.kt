/*
 * Charges a subscription plan and, once the charge succeeds, records it against the user. The fee
 * and provider come from the method string, and the repository then initiates a SUBSCRIPTION
 * payment. On Success, the plan id is resolved to a notification tariff. The user profile and
 * UserSession are marked subscribed at that tariff's tier, and a 30-day Subscription record is
 * created. Errors in that follow-up work are swallowed so the payment result still reaches the
 * caller, while only earlier exceptions become a Failure.
 */
package com.renvavex.feature.payment.domain.usecases

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Use case to process subscription payments.
 * Saves the resolved monetization tier to the user profile and creates a monthly subscription for tracking.
 */
class ProcessSubscriptionPaymentUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository
) {

    suspend operator fun invoke(
        userId: String,
        planId: String,
        amount: Double,
        planName: String,
        paymentMethod: String
    ): PaymentResult {
        return try {
            // Apply 3.5% fee for card payments
            val finalAmount = when (paymentMethod.lowercase()) {
                in listOf("chapa", "card") -> {
                    (amount * 1.035).let { withFee ->
                        (Math.round(withFee * 100.0) / 100.0) // Round to 2 decimal places
                    }
                }
                else -> amount
            }
            
            // Convert payment method string to PaymentProvider enum
            val provider = when (paymentMethod.lowercase()) {
                "chapa", "card" -> PaymentProvider.CHAPA
                "telebirr" -> PaymentProvider.TELEBIRR
                "cbe" -> PaymentProvider.CBE
                else -> PaymentProvider.TELEBIRR
            }
            
            // The plan id and name go along as metadata. The charge uses finalAmount, but the
            // Subscription record built below stores the pre-fee amount.
            val paymentResult = paymentRepository.initiatePayment(
                finalAmount,
                provider,
                PaymentType.SUBSCRIPTION,
                userId,
                mapOf(
                    "planId" to planId,
                    "planName" to planName
                )
            )

            // Follow-up bookkeeping runs only for Success; any other result is returned as it came
            // back. The tariff is the first one whose tier name equals planId, and otherwise the
            // one fromPlanId gives.
            if (paymentResult is PaymentResult.Success) try {
                val user = userRepository.getUser(userId)
                // Plan ids name a tier (BASIC, PREMIUM, ENTERPRISE); other ids name a tariff.
                val tariff = NotificationTariff.entries.firstOrNull { it.asTier.name == planId }
                    ?: NotificationTariff.fromPlanId(planId)

                // Save the resolved monetization tier onto the user profile.
                if (user != null) {
                    // The copy keeps every other profile field and sets the tier from the tariff,
                    // so both tier-named and tariff-named plan ids end in a tier.
                    val updatedUser = user.copy(
                        isSubscribed = true,
                        subscriptionTier = tariff.asTier,
                        subscriptionPaid = true,
                        lastPaymentDate = System.currentTimeMillis()
                    )
                    // Without a stored user, neither the profile nor the session changes, yet the
                    // subscription below is still created.
                    userRepository.updateUser(updatedUser)
                    // Reflect the new tier in the live session.
                    UserSession.setSubscriptionActive(true, tariff.asTier)
                }

                val subscriptionId = UUID.randomUUID().toString()
                val baseDate = Date()
                // 30 days in milliseconds is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000, which is
                // past the Int range, so every factor is a Long.
                val expiryDate = Date(System.currentTimeMillis() + (30L * 24L * 60L * 60L * 1000L))

                // When no user was loaded, the user type falls back to BUYER and the purchase
                // purpose to PERSONAL_CONSUMPTION. The tariff's notificationCount fills two
                // positions.
                val subscription = Subscription(
                    subscriptionId,
                    userId,
                    user?.userType ?: UserType.BUYER,
                    SubscriptionType.PRODUCT_SEARCH,
                    planId,
                    "active",
                    baseDate,
                    expiryDate,
                    true,
                    0,
                    tariff.notificationCount,
                    tariff.notificationCount,
                    0.0,
                    amount,
                    SubscriptionDetails(
                        user?.purchasePurpose ?: PurchasePurpose.PERSONAL_CONSUMPTION,
                        "",
                        "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        paymentMethod,
                        null,
                        null,
                        null,
                        false,
                        false,
                        20
                    ),
                    SubscriptionFilters(
                        emptyList(),
                        emptyList(),
                        null,
                        null,
                        null,
                        null,
                        emptyList(),
                        emptyList(),
                        null,
                        null
                    ),
                    true
                )

                subscriptionRepository.createSubscription(subscription)
            } catch (e: Exception) {
                // The charge went through; the caller still receives the successful payment result.
            }

            // This is returned whether or not the bookkeeping above succeeded.
            paymentResult
        } catch (e: Exception) {
            // Reached only for exceptions before or during initiatePayment, since the inner block
            // catches its own.
            PaymentResult.Failure(e.message ?: "Failed to process subscription payment", "EXCEPTION")
        }
    }
}
