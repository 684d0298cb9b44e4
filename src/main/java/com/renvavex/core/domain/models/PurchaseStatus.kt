/*
 * Four states a purchase can be in; declaration order fixes each constant's ordinal.
 */
package com.renvavex.core.domain.models

enum class PurchaseStatus {
    ACTIVE,
    COMPLETED,
    EXPIRED,
    PAYMENT_PENDING
}
