/*
 * Defines the single request the analytics view model handles: loading its metrics.
 */
package com.renvavex.feature.promotion.ui.viewmodels

sealed class PromotionAnalyticsEvent {
    object LoadAnalytics : PromotionAnalyticsEvent()
}
