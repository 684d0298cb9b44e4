/*
 * Seven subscription kinds; ordinals follow declaration order, from PRODUCT_SEARCH at 0 to
 * DELIVERY_SERVICE at 6.
 */
package com.renvavex.core.domain.models

enum class SubscriptionType {
    PRODUCT_SEARCH,
    PRICE_INFORMATION,
    SUPPLIER_NOTIFICATION,
    BUYER_NOTIFICATION,
    BANK_LOAN_SEEKERS,
    ADVERTISEMENT,
    DELIVERY_SERVICE
}
