/*
 * Defines the closed set of inputs for advanced search: starting up, editing text, location,
 * price, rating, date and category-hierarchy filters, and actions for searching, saving, exporting
 * and payment. Cases with a payload are data classes, so they compare by value, while cases
 * without one are singleton objects. Because the class is sealed, a when over it can cover every
 * case without an else branch.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.SearchFilter

sealed class AdvancedSearchEvent {
    /**
     * filterId defaults to null, so callers may omit it and pass only userType.
     */
    data class Initialize(val userType: String, val filterId: String? = null) : AdvancedSearchEvent()
    data class QueryChanged(val query: String) : AdvancedSearchEvent()
    data class RegionChanged(val region: String) : AdvancedSearchEvent()
    data class ZoneChanged(val zone: String) : AdvancedSearchEvent()
    data class WoredaChanged(val woreda: String) : AdvancedSearchEvent()
    data class KebeleChanged(val kebele: String) : AdvancedSearchEvent()
    /**
     * Both price events carry the raw String rather than a number, so any parsing happens wherever
     * the event is handled.
     */
    data class MinPriceChanged(val price: String) : AdvancedSearchEvent()
    data class MaxPriceChanged(val price: String) : AdvancedSearchEvent()
    data class SortOptionChanged(val sortOption: SortOption) : AdvancedSearchEvent()
    data class MinRatingChanged(val rating: Float) : AdvancedSearchEvent()
    data class HasVideoToggled(val hasVideo: Boolean) : AdvancedSearchEvent()
    data class CategoryToggled(val category: String) : AdvancedSearchEvent()
    object OpenCategoryDialog : AdvancedSearchEvent()
    object CloseCategoryDialog : AdvancedSearchEvent()
    object PerformSearch : AdvancedSearchEvent()
    data class SectorChanged(val sectorId: String) : AdvancedSearchEvent()
    data class GroupChanged(val groupId: String) : AdvancedSearchEvent()
    data class ClassChanged(val classId: String) : AdvancedSearchEvent()
    data class ItemChanged(val itemId: String) : AdvancedSearchEvent()
    data class SubItemChanged(val subItemId: String) : AdvancedSearchEvent()
    /**
     * Both date events take a nullable Long, so null is a valid payload.
     */
    data class StartDateChanged(val date: Long?) : AdvancedSearchEvent()
    data class EndDateChanged(val date: Long?) : AdvancedSearchEvent()
    data class SearchRadiusChanged(val radius: Double) : AdvancedSearchEvent()
    data class NearbyOnlyToggled(val nearbyOnly: Boolean) : AdvancedSearchEvent()
    object ResetFilters : AdvancedSearchEvent()
    /**
     * Carries a whole SearchFilter, unlike DeleteFilter, which carries only its id.
     */
    data class ApplyFilter(val filter: SearchFilter) : AdvancedSearchEvent()
    data class DeleteFilter(val filterId: String) : AdvancedSearchEvent()
    object SaveCurrentFilter : AdvancedSearchEvent()
    object ExportResults : AdvancedSearchEvent()
    object DismissUpsell : AdvancedSearchEvent()
    object CancelPayment : AdvancedSearchEvent()
    object ConfirmPaymentAndExport : AdvancedSearchEvent()
}
