/*
 * Models the closed set of buyer search events, each carrying only the data its action needs.
 * Because the class is sealed, a when over these events can be exhaustive, so a new case must be
 * handled wherever such a when appears.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.NotificationSchedule
import com.renvavex.core.domain.models.Product

sealed class BuyerSearchEvent {
    data class QueryChanged(val query: String) : BuyerSearchEvent()
    /**
     * Search carries no data, so it is a single shared object rather than a data class.
     */
    object Search : BuyerSearchEvent()
    data class SelectCategory(val category: String?) : BuyerSearchEvent()
    data class SuggestionSelected(val suggestion: String) : BuyerSearchEvent()
    data class SuggestionsExpandedChanged(val expanded: Boolean) : BuyerSearchEvent()
    data class AddToCart(val product: Product) : BuyerSearchEvent()
    data class ChangeSort(val sort: SortOption) : BuyerSearchEvent()
    data class ToggleVideoFilter(val enabled: Boolean) : BuyerSearchEvent()
    data class ToggleRecentFilter(val enabled: Boolean) : BuyerSearchEvent()
    /**
     * Either bound may be null independently, letting a range stay open on one or both ends.
     */
    data class UpdatePriceRange(val minPrice: Double?, val maxPrice: Double?) : BuyerSearchEvent()
    data class SubscribeToSearch(val schedule: NotificationSchedule) : BuyerSearchEvent()
    data class ToggleSubscriptionDialog(val visible: Boolean) : BuyerSearchEvent()
    data class SetAiMatchingEnabled(val enabled: Boolean) : BuyerSearchEvent()
}
