/*
 * Kinds of item a rating can target: products or deliveries.
 */
package com.renvavex.core.domain.models

enum class RatingTargetType {
    PRODUCT, DELIVERY
}
