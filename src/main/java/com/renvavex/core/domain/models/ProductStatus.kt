package com.renvavex.core.domain.models

/**
 * The listing states a supplier can move a product between.
 */
enum class ProductStatus {
    ACTIVE,
    PAUSED,
    DELETED
}
