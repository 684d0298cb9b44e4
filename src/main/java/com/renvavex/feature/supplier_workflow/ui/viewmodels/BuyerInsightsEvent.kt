/*
 * Defines the closed set of buyer-insights actions, so a when expression over BuyerInsightsEvent
 * can be exhaustive without an else branch.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.core.domain.models.CategoryModel

sealed class BuyerInsightsEvent {
    data class LoadAnalytics(val category: String) : BuyerInsightsEvent()
    data class Subscribe(val category: String, val tier: BuyerInsightsTier) : BuyerInsightsEvent()
    data class SendOffer(val alertId: String, val price: Double, val quantity: Int, val message: String) : BuyerInsightsEvent()
    /**
     * Refresh and DismissUpsell carry no data, so each is one shared object instance.
     */
    object Refresh : BuyerInsightsEvent()
    object DismissUpsell : BuyerInsightsEvent()
    data class SelectCategory(val category: CategoryModel) : BuyerInsightsEvent()
}
