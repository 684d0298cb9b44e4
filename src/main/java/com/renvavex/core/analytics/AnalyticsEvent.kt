/*
 * Defines a closed set of analytics events, each pairing a fixed snake_case event name with a
 * parameter map built from its constructor fields when the event is created. Subclasses are either
 * data classes, whose map repeats their properties under snake_case keys, or parameterless objects
 * that keep the default empty map. Because the hierarchy is sealed, a `when` over AnalyticsEvent
 * can be exhaustive, so adding a subclass makes such a `when` handle the new case. Nullable inputs
 * are either left out of the map or replaced with a fallback string, so no params value is ever
 * null.
 */
package com.renvavex.core.analytics

/**
 * Both name and params are fixed at construction. Values in params are typed Any and mix String,
 * Long, Int, Double and, in BuyerJourneyRevenue, a nested Map<String, Double>, so code that reads
 * them has to handle each of these types.
 */
sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any> = emptyMap()
) {
    // Screen Events
    data class ScreenView(val screenName: String) : AnalyticsEvent(
        name = "screen_view",
        params = mapOf("screen_name" to screenName)
    )

    // Button Events
    data class ButtonClicked(val buttonName: String, val screen: String) : AnalyticsEvent(
        name = "button_clicked",
        params = mapOf(
            "button_name" to buttonName,
            "screen" to screen
        )
    )

    // Feature Events
    data class FeatureUsed(val featureName: String, val duration: Long? = null) : AnalyticsEvent(
        name = "feature_used",
        params = if (duration != null) {
            /**
             * With a duration, for example FeatureUsed("scan", 1200), params holds
             * feature_name=scan and duration_ms=1200. The number is passed through unchanged, so
             * the caller must already supply milliseconds.
             */
            mapOf("feature_name" to featureName, "duration_ms" to duration)
        } else {
            // Without a duration the key is left out rather than set to null, which Map<String,
            // Any> could not hold anyway.
            mapOf("feature_name" to featureName)
        }
    )

    // Error Events
    data class ErrorOccurred(val errorCode: String, val message: String) : AnalyticsEvent(
        name = "error_occurred",
        params = mapOf(
            "error_code" to errorCode,
            "message" to message
        )
    )

    // Notification Events
    data class NotificationReceived(val type: String, val title: String) : AnalyticsEvent(
        name = "notification_received",
        params = mapOf(
            "type" to type,
            "title" to title
        )
    )

    /**
     * The property `id` is reported under the key notification_id, so the key does not match the
     * Kotlin property name.
     */
    data class NotificationOpened(val type: String, val id: String) : AnalyticsEvent(
        name = "notification_opened",
        params = mapOf(
            "type" to type,
            "notification_id" to id
        )
    )

    // User Behavior Events
    data class SignUpSuccess(val method: String) : AnalyticsEvent(
        name = "sign_up_success",
        params = mapOf("method" to method)
    )

    /**
     * The reason is sent exactly as the caller passes it, with no fallback, unlike the nullable
     * reason of SubscriptionCancelled.
     */
    data class SignUpFailed(val reason: String) : AnalyticsEvent(
        name = "sign_up_failed",
        params = mapOf("reason" to reason)
    )

    /**
     * Parameterless events are singleton objects. They carry only a name and the default empty
     * map, and every use refers to the same instance.
     */
    object SignInSuccess : AnalyticsEvent("sign_in_success")

    object SignInFailed : AnalyticsEvent("sign_in_failed")

    object Logout : AnalyticsEvent("logout")

    // Agreement Events
    data class AgreementAccepted(
        val agreementType: String
    ) : AnalyticsEvent(
        "agreement_accepted",
        mapOf("agreement_type" to agreementType)
    )
    
    /**
     * Uses the same agreement_type key as AgreementAccepted. Renaming the key in only one of them
     * would make the two events' params inconsistent.
     */
    data class AgreementViewed(
        val agreementType: String
    ) : AnalyticsEvent(
        "agreement_viewed",
        mapOf("agreement_type" to agreementType)
    )
    
    // Subscription Events
    data class SubscriptionStarted(
        val plan: String,
        val price: Double
    ) : AnalyticsEvent(
        "subscription_started",
        mapOf("plan" to plan, "price" to price)
    )
    
    /**
     * Records no plan or price, unlike SubscriptionStarted and SubscriptionCancelled.
     */
    object SubscriptionRenewed : AnalyticsEvent("subscription_renewed")
    
    /**
     * A null reason is sent as "unknown". SubscriptionCancelled("basic") therefore has the same
     * params as one built with reason "unknown", although the two objects are still unequal
     * because their reason properties differ.
     */
    data class SubscriptionCancelled(
        val plan: String,
        val reason: String? = null
    ) : AnalyticsEvent(
        "subscription_cancelled",
        mapOf("plan" to plan, "reason" to (reason ?: "unknown"))
    )
    
    // Escrow Events
    data class EscrowFeeCollected(
        val orderId: String,
        val amount: Double,
        val totalAmount: Double
    ) : AnalyticsEvent(
        "escrow_fee_collected",
        mapOf(
            "order_id" to orderId,
            "amount" to amount,
            "total_amount" to totalAmount
        )
    )
    
    // AI Features Events
    data class AIConsultationTracked(
        val userId: String,
        val amount: Double,
        val matchId: String?
    ) : AnalyticsEvent(
        "ai_consultation_tracked",
        mapOf(
            "user_id" to userId,
            "amount" to amount,
            "match_id" to (matchId ?: "direct")
        )
    )
    
    // Revenue Events
    data class BuyerJourneyRevenue(
        val buyerId: String,
        val totalRevenue: Double,
        val revenueStreams: Map<String, Double>
    ) : AnalyticsEvent(
        "buyer_journey_revenue",
        mapOf(
            "buyer_id" to buyerId,
            "total_revenue" to totalRevenue,
            "revenue_streams" to revenueStreams
        )
    )
    
    /**
     * matchCount stays an Int and serviceFee a Double in the map. They are not converted to
     * strings.
     */
    data class AIMatchingUsed(
        val matchCount: Int,
        val serviceFee: Double,
        val buyerId: String
    ) : AnalyticsEvent(
        "ai_matching_used",
        mapOf(
            "match_count" to matchCount,
            "service_fee" to serviceFee,
            "buyer_id" to buyerId
        )
    )
    
    /**
     * All four values are taken as given. Nothing derives commissionAmount from the others, so
     * callers must keep them consistent, for example orderAmount 1000.0 at commissionRate 0.05
     * with commissionAmount 50.0.
     */
    data class OrderCommissionEarned(
        val orderId: String,
        val orderAmount: Double,
        val commissionRate: Double,
        val commissionAmount: Double
    ) : AnalyticsEvent(
        "order_commission_earned",
        mapOf(
            "order_id" to orderId,
            "order_amount" to orderAmount,
            "commission_rate" to commissionRate,
            "commission_amount" to commissionAmount
        )
    )
    
    /**
     * Reports the order under the same order_id key that EscrowFeeCollected and
     * OrderCommissionEarned use.
     */
    data class ServiceFeeCollected(
        val serviceType: String,
        val feeAmount: Double,
        val orderId: String
    ) : AnalyticsEvent(
        "service_fee_collected",
        mapOf(
            "service_type" to serviceType,
            "fee_amount" to feeAmount,
            "order_id" to orderId
        )
    )
    
    // Notification Package Events
    data class NotificationPackagePurchased(
        val packageId: String,
        val packageType: String,
        val amount: Double,
        val notificationCount: Int,
        val userId: String
    ) : AnalyticsEvent(
        "notification_package_purchased",
        mapOf(
            "package_id" to packageId,
            "package_type" to packageType,
            "amount" to amount,
            "notification_count" to notificationCount,
            "user_id" to userId
        )
    )
    
    // Marketplace Revenue Events
    data class ProductPosted(
        val userId: String,
        val productId: String,
        val amount: Double
    ) : AnalyticsEvent(
        "product_posted",
        mapOf(
            "user_id" to userId,
            "product_id" to productId,
            "amount" to amount
        )
    )
    
    /**
     * Has the same user_id and amount shape as ProductPosted; only the id key differs.
     */
    data class RequirementPosted(
        val userId: String,
        val requirementId: String,
        val amount: Double
    ) : AnalyticsEvent(
        "requirement_posted",
        mapOf(
            "user_id" to userId,
            "requirement_id" to requirementId,
            "amount" to amount
        )
    )
    
    /**
     * Same shape as the posting events, with price_info_id as its id key.
     */
    data class PriceInfoPurchased(
        val userId: String,
        val priceInfoId: String,
        val amount: Double
    ) : AnalyticsEvent(
        "price_info_purchased",
        mapOf(
            "user_id" to userId,
            "price_info_id" to priceInfoId,
            "amount" to amount
        )
    )
    
    /**
     * durationDays goes out as an Int under duration_days, separate from the Double amount.
     */
    data class PromotionPurchased(
        val userId: String,
        val promotionId: String,
        val amount: Double,
        val durationDays: Int
    ) : AnalyticsEvent(
        "promotion_purchased",
        mapOf(
            "user_id" to userId,
            "promotion_id" to promotionId,
            "amount" to amount,
            "duration_days" to durationDays
        )
    )
    
    // Loan Facilitation Events
    data class LoanFacilitationFee(
        val loanAmount: Double,
        val facilitationFee: Double,
        val agreementId: String
    ) : AnalyticsEvent(
        "loan_facilitation_fee",
        mapOf(
            "loan_amount" to loanAmount,
            "facilitation_fee" to facilitationFee,
            "agreement_id" to agreementId
        )
    )
}
