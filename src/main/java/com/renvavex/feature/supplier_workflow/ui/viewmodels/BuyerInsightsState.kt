/*
 * Holds one immutable snapshot of buyer-insights screen data; as a data class it is updated
 * through copy, and its equality lets observers ignore unchanged snapshots.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import com.renvavex.core.domain.models.BuyerDemandAnalytics
import com.renvavex.core.domain.models.BuyerInsightsSubscription
import com.renvavex.core.domain.models.BuyerMatchAlert
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.NotificationTariff

data class BuyerInsightsState(
    val subscriptions: List<BuyerInsightsSubscription> = emptyList(),
    val analytics: BuyerDemandAnalytics? = null,
    val alerts: List<BuyerMatchAlert> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedCategory: String = "DIV_01",
    val selectedCategoryName: String = "Food and Non-Alcoholic Beverages",
    val availableCategories: List<CategoryModel> = emptyList(),
    val canAccessAnalytics: Boolean = false,
    val currentTariff: NotificationTariff? = null,
    val showAnalyticsUpsell: Boolean = false
)
