/*
 * Defines four fixed prepaid notification packages, each bundling a count, a unit price, a
 * validity period and a feature set. Entries run from smallest to largest, and the feature lookup
 * relies on that order. Helpers compute a total price, map a package to a coarser tier and resolve
 * one from a plan id.
 */
package com.renvavex.core.domain.models

/**
 * Fixed notification pricing tariffs
 * Users pay per notification package
 */
enum class NotificationTariff(
    val planName: String,
    val notificationCount: Int,
    val pricePerNotification: Double,
    val description: String,
    val durationDays: Int,
    val tagline: String,
    val allowedFeatures: Set<SubscriptionFeature>
) {
    /**
     * 20 × 5.0 gives a total of 100.0; this feature set is the base that every later tariff
     * repeats in full.
     */
    BRONZE(
        planName = "Bronze",
        notificationCount = 20,
        pricePerNotification = 5.0,
        description = "20 notifications valid for 30 days",
        durationDays = 30,
        tagline = "Get started — send your first buyer alerts",
        allowedFeatures = setOf(
            SubscriptionFeature.BROWSE_PRODUCTS,
            SubscriptionFeature.POST_PRODUCT,
            SubscriptionFeature.SUBSCRIBE_TO_CATEGORY,
            SubscriptionFeature.SEND_NOTIFICATIONS,
            SubscriptionFeature.PRICE_INFO_ACCESS,
            SubscriptionFeature.CREATE_PROMOTIONS
        )
    ),
    /**
     * 100 × 4.0 gives 400.0; adds unlimited category subscriptions, advanced search, AI market
     * intelligence and live broadcast to the Bronze set.
     */
    SILVER(
        planName = "Silver",
        notificationCount = 100,
        pricePerNotification = 4.0,
        description = "100 notifications valid for 60 days",
        durationDays = 60,
        tagline = "Scale up with advanced search & live commerce",
        allowedFeatures = setOf(
            SubscriptionFeature.BROWSE_PRODUCTS,
            SubscriptionFeature.POST_PRODUCT,
            SubscriptionFeature.SUBSCRIBE_TO_CATEGORY,
            SubscriptionFeature.UNLIMITED_CATEGORY_SUBSCRIPTIONS,
            SubscriptionFeature.SEND_NOTIFICATIONS,
            SubscriptionFeature.ADVANCED_SEARCH_FILTERS,
            SubscriptionFeature.AI_MARKET_INTELLIGENCE,
            SubscriptionFeature.PRICE_INFO_ACCESS,
            SubscriptionFeature.CREATE_PROMOTIONS,
            SubscriptionFeature.LIVE_BROADCAST
        )
    ),
    /**
     * 300 × 3.5 gives 1050.0; adds the analytics dashboard and priority AI matching to the Silver
     * set.
     */
    PLATINUM(
        planName = "Platinum",
        notificationCount = 300,
        pricePerNotification = 3.5,
        description = "300 notifications valid for 75 days",
        durationDays = 75,
        tagline = "Gain market intelligence & priority matching",
        allowedFeatures = setOf(
            SubscriptionFeature.BROWSE_PRODUCTS,
            SubscriptionFeature.POST_PRODUCT,
            SubscriptionFeature.SUBSCRIBE_TO_CATEGORY,
            SubscriptionFeature.UNLIMITED_CATEGORY_SUBSCRIPTIONS,
            SubscriptionFeature.SEND_NOTIFICATIONS,
            SubscriptionFeature.ADVANCED_SEARCH_FILTERS,
            SubscriptionFeature.AI_MARKET_INTELLIGENCE,
            SubscriptionFeature.PRICE_INFO_ACCESS,
            SubscriptionFeature.CREATE_PROMOTIONS,
            SubscriptionFeature.LIVE_BROADCAST,
            SubscriptionFeature.ANALYTICS_DASHBOARD,
            SubscriptionFeature.PRIORITY_AI_MATCHING
        )
    ),
    /**
     * 500 × 3.0 gives 1500.0 at the lowest unit price, and it is the only entry with team
     * management.
     */
    GOLD(
        planName = "Gold",
        notificationCount = 500,
        pricePerNotification = 3.0,
        description = "500 notifications valid for 90 days",
        durationDays = 90,
        tagline = "Full access — team management & maximum reach",
        allowedFeatures = setOf(
            SubscriptionFeature.BROWSE_PRODUCTS,
            SubscriptionFeature.POST_PRODUCT,
            SubscriptionFeature.SUBSCRIBE_TO_CATEGORY,
            SubscriptionFeature.UNLIMITED_CATEGORY_SUBSCRIPTIONS,
            SubscriptionFeature.SEND_NOTIFICATIONS,
            SubscriptionFeature.ADVANCED_SEARCH_FILTERS,
            SubscriptionFeature.AI_MARKET_INTELLIGENCE,
            SubscriptionFeature.PRICE_INFO_ACCESS,
            SubscriptionFeature.CREATE_PROMOTIONS,
            SubscriptionFeature.LIVE_BROADCAST,
            SubscriptionFeature.ANALYTICS_DASHBOARD,
            SubscriptionFeature.PRIORITY_AI_MATCHING,
            SubscriptionFeature.TEAM_MANAGEMENT
        )
    );

    /**
     * The description strings restate count and days by hand, so they must be edited alongside
     * these fields.
     */
    fun getTotalPrice(): Double = notificationCount * pricePerNotification

    /**
     * Maps this tariff to the matching [SubscriptionTier].
     */
    val asTier: SubscriptionTier
        get() = when (this) {
            // The when covers every entry with no else branch, so a new tariff will not compile
            // until it gets a branch here.
            BRONZE -> SubscriptionTier.BASIC
            SILVER -> SubscriptionTier.PREMIUM
            // Platinum and Gold share one tier, so code that sees only the tier cannot tell them
            // apart.
            PLATINUM, GOLD -> SubscriptionTier.ENTERPRISE
        }

    companion object {
        /**
         * Returns the first tariff (in declaration order) that unlocks [feature], or null if none.
         */
        fun minimumForFeature(feature: SubscriptionFeature): NotificationTariff? {
            // Because each set extends the one before, the first match is the smallest package;
            // for example, LIVE_BROADCAST gives SILVER, while a feature in no set gives null.
            return entries.firstOrNull { feature in it.allowedFeatures }
        }

        fun fromPlanId(planId: String): NotificationTariff {
            // Matches the enum constant name, not planName, ignoring case, so "gold" gives GOLD; a
            // misspelled id raises no error and looks the same as asking for Bronze.
            return entries.find { it.name.equals(planId, ignoreCase = true) }
                ?: BRONZE // Default to BRONZE if plan not found
        }
    }
}
