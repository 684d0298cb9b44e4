package com.renvavex.feature.revenue.ui.viewmodels

/**
 * Revenue Analytics Screen Events
 */
sealed class RevenueAnalyticsEvent {
    /**
     * Payload-free singleton; the only event this sealed class declares.
     */
    object LoadData : RevenueAnalyticsEvent()
}
