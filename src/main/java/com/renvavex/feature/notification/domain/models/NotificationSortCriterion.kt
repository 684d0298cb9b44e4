package com.renvavex.feature.notification.domain.models

/**
 * Sort orders available for analyzed notification deals.
 */
enum class NotificationSortCriterion {
    /**
     * Each constant selects one sort key inside AnalyzeBulkyNotificationsUseCase.
     */
    MAXIMIZE_PROFIT,
    LOWEST_PRICE,
    NEAREST_LOCATION,
    HIGHEST_CONFIDENCE
}
