/*
 * Names each kind of transaction: purchases, sales, several platform and service fees, escrow,
 * external revenue or expense, adjustments, and a catch-all OTHER.
 */
package com.renvavex.core.domain.models

enum class TransactionType {
    PURCHASE,
    SALES,
    DELIVERY_SERVICE,
    NOTIFICATION_FEE,
    PROMOTION_FEE,
    SUBSCRIPTION_FEE,
    PRICE_INFO_FEE,
    ESCROW_DEPOSIT,
    EXTERNAL_REVENUE,
    EXTERNAL_EXPENSE,
    AI_CONSULTATION,
    ESCROW_FEE,
    COST_OF_SALE,
    POSTING_FEE,
    ADVERTISEMENT_FEE,
    DELIVERY_PLATFORM_FEE,
    ADJUSTMENT,
    OTHER
}
