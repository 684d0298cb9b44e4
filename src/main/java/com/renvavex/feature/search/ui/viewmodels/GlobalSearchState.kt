/*
 * Holds one immutable snapshot of search screen state: the query and user type, product and
 * requirement results, loading and error status, recent searches, category choices, price and
 * other filters, and a dialog flag; every field has a default, so a no-argument instance is an
 * empty starting state.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType

/**
 * As a data class it gets value equality and copy, so a change is made by copying with the changed
 * fields. There are five available category lists but only four selected IDs; sub items have none.
 */
data class GlobalSearchState(
    val searchQuery: String = "",
    val userType: UserType = UserType.BUYER,

    // نتائج البحث
    val productResults: List<Product> = emptyList(),
    val requirementResults: List<BuyerRequirement> = emptyList(),

    // حالة التحميل
    val isLoading: Boolean = false,
    val error: String? = null,

    // سجل البحث
    val recentSearches: List<String> = emptyList(),

    // التصنيفات
    val categories: List<String> = emptyList(),
    val availableSectors: List<CategoryModel> = emptyList(),
    val availableGroups: List<CategoryModel> = emptyList(),
    val availableClasses: List<CategoryModel> = emptyList(),
    val availableItems: List<CategoryModel> = emptyList(),
    val availableSubItems: List<CategoryModel> = emptyList(),

    // IDs التصنيفات المحددة
    val selectedSectorId: String? = null,
    val selectedGroupId: String? = null,
    val selectedClassId: String? = null,
    val selectedItemId: String? = null,

    // فلاتر
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val sortBy: SortOption = SortOption.RELEVANCE,
    val selectedLocation: String? = null,
    val onlyNegotiable: Boolean = false,
    val onlyWithDelivery: Boolean = false,

    // UI States
    val showCategoryDialog: Boolean = false
)
