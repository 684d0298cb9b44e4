/*
 * Builds a fixed list of three plans, BASIC, PREMIUM and ENTERPRISE in that order, for one user
 * type. Each plan's features start with the same common list. BASIC and PREMIUM then append extras
 * chosen by user type, while ENTERPRISE appends the same extras for every type.
 */
package com.renvavex.feature.subscription.ui.screens

import com.renvavex.core.domain.models.UserType

/**
 * Nothing is fetched. Each call builds new lists, and every plan's userTypes holds only the given
 * type.
 */
fun getSubscriptionPlansForUserType(userType: UserType): List<SubscriptionPlanUiModel> {
    val commonFeatures = listOf(
        "Verified Business Badge",
        "AI Market Intelligence",
        "Direct Negotiation Rights"
    )

    return listOf(
        SubscriptionPlanUiModel(
            id = "BASIC",
            name = "Basic Plan",
            description = "Essential features to get started",
            price = 99.0,
            features = commonFeatures + when (userType) {
                // SUPPLIER and BUYER get their own extras, and any other type falls to the else
                // branch. For example, a BUYER Basic plan lists the 3 common features and then 2
                // more, 5 in all.
                UserType.SUPPLIER -> listOf("Up to 10 active listings", "Standard support")
                UserType.BUYER -> listOf("Daily price updates", "Standard notifications")
                else -> listOf("Standard visibility", "Basic dashboard")
            },
            userTypes = listOf(userType)
        ),
        SubscriptionPlanUiModel(
            id = "PREMIUM",
            name = "Premium Plan",
            description = "Power tools for growing businesses",
            price = 299.0,
            features = commonFeatures + when (userType) {
                // Premium adds four extras in every branch, so each user type sees 7 features.
                UserType.SUPPLIER -> listOf("Unlimited listings", "Priority matching", "Direct buyer chat", "Advanced analytics")
                UserType.BUYER -> listOf("Instant notifications", "Price trend AI", "Unlimited negotiations", "Exclusive deals")
                else -> listOf("Top visibility", "Advanced matching", "Priority support", "Custom analytics")
            },
            userTypes = listOf(userType)
        ),
        SubscriptionPlanUiModel(
            id = "ENTERPRISE",
            name = "Enterprise Plan",
            description = "Custom solutions for large organizations",
            price = 999.0,
            features = commonFeatures + listOf(
                "Dedicated account manager",
                "Custom API integration",
                "Advanced team management",
                "Priority 24/7 support",
                "Bulk transaction tools"
            ),
            userTypes = listOf(userType)
        )
    )
}
