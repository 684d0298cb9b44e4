/*
 * Lists, as a sealed hierarchy, the user actions the service search screen can emit, so a `when`
 * over them can be exhaustive without an else branch; some actions carry their input values, while
 * others carry no data.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption

/**
 * Sealed class representing all possible user events/actions within the ServiceSearch screen.
 */
sealed class ServiceSearchEvent {
    data class QueryChanged(val query: String) : ServiceSearchEvent()
    object Search : ServiceSearchEvent()
    data class CategorySelected(val category: String?) : ServiceSearchEvent()
    data class SortChanged(val sortBy: SortOption) : ServiceSearchEvent()
    data class PriceRangeChanged(val min: Double?, val max: Double?) : ServiceSearchEvent()
    object ClearFilters : ServiceSearchEvent()
}
