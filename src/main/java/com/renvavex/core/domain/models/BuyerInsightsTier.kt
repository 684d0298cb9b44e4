/*
 * Defines the two tiers a BuyerInsightsSubscription can hold.
 */
package com.renvavex.core.domain.models

enum class BuyerInsightsTier {
    ANALYTICS,
    MATCH_ALERTS,
}
