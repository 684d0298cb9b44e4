/*
 * Defines the closed set of actions a global search screen can raise, each a subtype of one sealed
 * class, so a `when` over them can be exhaustive.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.Product

sealed class GlobalSearchEvent {
    data class QueryChanged(val query: String) : GlobalSearchEvent()
    data class SortChanged(val sortBy: SortOption) : GlobalSearchEvent()
    data class LocationChanged(val location: String?) : GlobalSearchEvent()
    /**
     * Each bound is nullable on its own, so an event can carry a minimum without a maximum, or the
     * reverse.
     */
    data class PriceRangeChanged(val min: Double?, val max: Double?) : GlobalSearchEvent()
    data class DeliveryToggled(val onlyWithDelivery: Boolean) : GlobalSearchEvent()
    data class NegotiableToggled(val onlyNegotiable: Boolean) : GlobalSearchEvent()
    /**
     * Actions with no payload are singleton objects compared by identity, while data classes
     * compare by their fields.
     */
    object ClearSearch : GlobalSearchEvent()
    object OpenCategoryDialog : GlobalSearchEvent()
    object CloseCategoryDialog : GlobalSearchEvent()
    /**
     * Each of these four events carries a single string id and nothing else.
     */
    data class SectorChanged(val sectorId: String) : GlobalSearchEvent()
    data class GroupChanged(val groupId: String) : GlobalSearchEvent()
    data class ClassChanged(val classId: String) : GlobalSearchEvent()
    data class ItemChanged(val itemId: String) : GlobalSearchEvent()
    object Search : GlobalSearchEvent()
    /**
     * Carries the whole Product rather than its id.
     */
    data class AddToCart(val product: Product) : GlobalSearchEvent()
}
