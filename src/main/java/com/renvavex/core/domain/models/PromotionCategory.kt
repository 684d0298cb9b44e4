package com.renvavex.core.domain.models

/**
 * The kinds of promotion a supplier can create.
 */
enum class PromotionCategory {
    COUPON,
    BOOST,
    NOTICE
}
