/*
 * Applies a ProductFilters set to each emitted Product list and forwards the narrowed, sorted list
 * downstream. A filter whose field is null or false is skipped, and each active one narrows the
 * list further, so active filters combine with AND. Sorting runs last on every emission, using the
 * order chosen by sortBy. Distance sorting uses locationUtils from the repository passed in.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ProductFilters
import com.renvavex.core.domain.models.ProductSortOption
import com.renvavex.core.utils.UserSession
import com.renvavex.core.domain.models.UserType
import kotlinx.coroutines.flow.FlowCollector

class FilteredProductsCollector(
    private val downstream: FlowCollector<List<Product>>,
    private val filters: ProductFilters,
    private val repository: ProductRepositoryImpl
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        var filtered = value

        // Matching is a case-insensitive substring test, so a category filter of "tool" keeps a
        // product whose category is "Power Tools".
        filters.category?.let { cat ->
            filtered = filtered.filter { it.category.contains(cat, ignoreCase = true) }
        }

        // Both price bounds are inclusive: with min 100 and max 100, only products priced exactly
        // 100 remain.
        filters.minPrice?.let { min ->
            filtered = filtered.filter { it.price >= min }
        }

        filters.maxPrice?.let { max ->
            filtered = filtered.filter { it.price <= max }
        }

        filters.searchQuery?.let { query ->
            filtered = filtered.filter {
                it.name.contains(query, ignoreCase = true) ||
                        it.description.contains(query, ignoreCase = true) ||
                        it.category.contains(query, ignoreCase = true)
            }
        }

        if (filters.showOnlyInStock) {
            filtered = filtered.filter { it.isActive }
        }

        if (filters.filterFinancing) {
            filtered = filtered.filter { it.requiresFinancing }
        }
        if (filters.filterService) {
            filtered = filtered.filter { it.requiresService }
        }
        if (filters.filterDelivery) {
            filtered = filtered.filter { it.requiresDelivery }
        }

        // Once a region filter is set, products with a null region are dropped, because the safe
        // call yields null and null == true is false.
        filters.region?.let { region ->
            filtered = filtered.filter { it.region?.contains(region, ignoreCase = true) == true }
        }
        filters.zone?.let { zone ->
            filtered = filtered.filter { it.zone?.contains(zone, ignoreCase = true) == true }
        }
        filters.woreda?.let { woreda ->
            filtered = filtered.filter { it.woreda?.contains(woreda, ignoreCase = true) == true }
        }
        filters.kebele?.let { kebele ->
            filtered = filtered.filter { it.kebele?.contains(kebele, ignoreCase = true) == true }
        }

        // Suppliers see only products that need no service; the other listed user types keep only
        // products flagged for their role, and any remaining type leaves the list unchanged.
        filters.userTypeFilter?.let { type ->
            filtered = when (type) {
                UserType.SUPPLIER -> filtered.filterNot { it.requiresService }
                UserType.BANK -> filtered.filter { it.requiresFinancing }
                UserType.OTHER_SERVICE_PROVIDER -> filtered.filter { it.requiresService }
                UserType.DELIVERER -> filtered.filter { it.requiresDelivery }
                else -> filtered
            }
        }

        filtered = when (filters.sortBy) {
            ProductSortOption.PRICE_ASC -> filtered.sortedBy { it.price }
            ProductSortOption.PRICE_DESC -> filtered.sortedByDescending { it.price }
            ProductSortOption.DATE_ASC -> filtered.sortedBy { it.updatedAt }
            ProductSortOption.DATE_DESC -> filtered.sortedByDescending { it.updatedAt }
            ProductSortOption.NAME_ASC -> filtered.sortedBy { it.name }
            ProductSortOption.POPULARITY_DESC -> filtered.sortedByDescending { it.viewCount }
            ProductSortOption.DISTANCE_ASC -> {
                // A location given in the filters takes priority; otherwise the session's stored
                // coordinates are used, with latitude and longitude each resolved separately.
                val lat = filters.userLocation?.latitude ?: UserSession.latitude
                val lng = filters.userLocation?.longitude ?: UserSession.longitude
                if (lat != null && lng != null) {
                    // Products without coordinates sort last
                    filtered.sortedBy {
                        val pLat = it.latitude
                        val pLng = it.longitude
                        if (pLat == null || pLng == null) Double.MAX_VALUE
                        else repository.locationUtils.calculateDistance(lat, lng, pLat, pLng)
                    }
                } else {
                    // Without a usable reference point, the distance option keeps the filtered
                    // order unchanged.
                    filtered
                }
            }
        }

        downstream.emit(filtered)
    }
}
