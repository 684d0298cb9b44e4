package com.renvavex.core.domain.models

// UserType enum for different user types
enum class UserType {
    /**
     * A value added here falls to the else branches in UserTypeUtils until each lookup lists it.
     */
    ADMIN,
    MODERATOR,
    BUYER,
    SUPPLIER,
    BANK,
    PRICE_SEEKER,
    DELIVERER,
    OTHER_SERVICE_PROVIDER
}
