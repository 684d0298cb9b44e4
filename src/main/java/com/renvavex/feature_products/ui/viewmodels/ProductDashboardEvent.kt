/*
 * Defines the closed set of product dashboard actions. Loading, refreshing and clearing are
 * payload-free singletons, while the data classes each carry one filter or sort change, or a whole
 * filter set. Because the class is sealed, a `when` over these events can be checked for
 * exhaustiveness.
 */
package com.renvavex.feature_products.ui.viewmodels

import com.renvavex.core.domain.models.ProductFilters
import com.renvavex.core.domain.models.ProductSortOption
import com.renvavex.core.domain.models.UserType

/**
 * User events
 */
sealed class ProductDashboardEvent {
    object LoadData : ProductDashboardEvent()
    object Refresh : ProductDashboardEvent()
    data class UpdateSearchQuery(val query: String) : ProductDashboardEvent()
    data class UpdateUserTypeFilter(val userType: UserType?) : ProductDashboardEvent()
    data class UpdateCategory(val category: String?) : ProductDashboardEvent()
    /**
     * Each of the four location levels is nullable on its own.
     */
    data class UpdateLocation(val region: String?, val zone: String?, val woreda: String?, val kebele: String?) : ProductDashboardEvent()
    data class UpdatePriceRange(val min: Double?, val max: Double?) : ProductDashboardEvent()
    data class UpdateSortOption(val sortBy: ProductSortOption) : ProductDashboardEvent()
    data class ApplyFilters(val filters: ProductFilters) : ProductDashboardEvent()
    object ClearFilters : ProductDashboardEvent()
}
