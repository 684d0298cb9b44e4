/*
 * Holds the dashboard's promotions, active count, usage, conversion rate, loading flag and error;
 * the defaults describe an empty, idle screen.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import com.renvavex.core.domain.models.Promotion

data class PromotionDashboardState(
    val promotions: List<Promotion> = emptyList(),
    val activePromotionsCount: Int = 0,
    val totalUsage: Int = 0,
    val conversionRate: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null
)
