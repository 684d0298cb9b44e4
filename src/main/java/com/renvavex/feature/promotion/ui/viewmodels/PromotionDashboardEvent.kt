/*
 * Defines the single dashboard request, which asks to load promotions.
 */
package com.renvavex.feature.promotion.ui.viewmodels

sealed class PromotionDashboardEvent {
    object LoadPromotions : PromotionDashboardEvent()
}
