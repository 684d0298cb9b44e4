/*
 * Three subscription tiers; ordinals follow declaration order, from BASIC at 0 to ENTERPRISE at 2.
 */
package com.renvavex.core.domain.models

enum class SubscriptionTier {
    BASIC, PREMIUM, ENTERPRISE
}
