/*
 * Maps each UserType to a display name, a short description and a navigation route string, each
 * function using its own when expression with a branch for every constant.
 */
package com.renvavex.core.domain.models

/**
 * Utility functions for UserType
 */
fun getUserTypeDisplayName(userType: UserType): String {
    // Display names split multiword constants into title-cased words and spell ADMIN out as
    // Administrator.
    return when (userType) {
        UserType.BUYER -> "Buyer"
        UserType.SUPPLIER -> "Supplier"
        UserType.BANK -> "Bank"
        UserType.PRICE_SEEKER -> "Price Seeker"
        UserType.DELIVERER -> "Deliverer"
        UserType.OTHER_SERVICE_PROVIDER -> "Other Service Provider"
        UserType.ADMIN -> "Administrator"
        UserType.MODERATOR -> "Moderator"
        else -> "Unknown"
    }
}

/**
 * Returns a short phrase describing the role of each type.
 */
fun getUserTypeDescription(userType: UserType): String {
    return when (userType) {
        UserType.BUYER -> "Looking to purchase products"
        UserType.SUPPLIER -> "Selling products or services"
        UserType.BANK -> "Financial services provider"
        UserType.PRICE_SEEKER -> "Seeking price information"
        UserType.DELIVERER -> "Delivery service provider"
        UserType.OTHER_SERVICE_PROVIDER -> "Other business services"
        UserType.ADMIN -> "Platform administrator"
        UserType.MODERATOR -> "Content moderator"
        else -> "Unknown user type"
    }
}

/**
 * ADMIN and MODERATOR lead to dashboard routes and the other six types to subscription routes,
 * whose prefixes are not always the constant name, e.g. PRICE_SEEKER gives price_subscription and
 * DELIVERER gives delivery_subscription.
 */
fun getUserTypeNavigationRoute(userType: UserType): String {
    return when (userType) {
        UserType.BUYER -> "buyer_subscription"
        UserType.SUPPLIER -> "supplier_subscription"
        UserType.BANK -> "bank_subscription"
        UserType.PRICE_SEEKER -> "price_subscription"
        UserType.DELIVERER -> "delivery_subscription"
        UserType.OTHER_SERVICE_PROVIDER -> "service_provider_subscription"
        UserType.ADMIN -> "admin_dashboard"
        UserType.MODERATOR -> "moderator_dashboard"
        else -> "subscription_selection"
    }
}
