/*
 * Lists the seven states an order can hold, from PENDING to REFUNDED.
 */
package com.renvavex.core.domain.models

enum class OrderStatus {
    PENDING, CONFIRMED, PROCESSING, SHIPPED, DELIVERED, CANCELLED, REFUNDED
}
