/*
 * Holds the whole advanced search screen as one immutable value: the query and price inputs,
 * location and category choices, the three result lists, and flags for loading, dialogs, export,
 * payment and tariff access. Every field has a default, so a constructor call with no arguments
 * gives a blank form with no results, no error and every dialog closed. Because it is a data
 * class, a change is made by building a new copy that sets only the fields that differ.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.SearchFilter

/**
 * Each hierarchy level is kept twice, as models in an available list and as plain names in the
 * matching Strings list; these are separate fields, so code that changes one must change the other
 * to keep them in step. Locations keep both a name field (region, zone, woreda, kebele) and an id
 * field (selectedRegionId and so on), all defaulting to an empty string rather than null, while
 * category picks use nullable names. minPrice and maxPrice are raw strings, so the empty default
 * means nothing was typed and any number must be parsed by the reader.
 */
data class AdvancedSearchState(
    val query: String = "",
    val minPrice: String = "",
    val maxPrice: String = "",
    val region: String = "",
    val zone: String = "",
    val woreda: String = "",
    val kebele: String = "",
    val selectedCategories: List<String> = emptyList(),
    val hasVideo: Boolean = false,
    val minRating: Float = 0f,
    val sortBy: SortOption = SortOption.RELEVANCE,
    val userType: String = "",
    val searchResultsProducts: List<Product> = emptyList(),
    val searchResultsRequirements: List<BuyerRequirement> = emptyList(),
    val searchResultsPriceInfo: List<PriceInfo> = emptyList(),
    val isLoading: Boolean = false,
    val isSearchComplete: Boolean = false,
    val error: String? = null,
    val nearbyOnly: Boolean = false,
    val searchRadius: Double = 50.0,

    // Category hierarchy
    val availableSectors: List<CategoryModel> = emptyList(), // Level 1
    val availableGroups: List<CategoryModel> = emptyList(),  // Level 2
    val availableClasses: List<CategoryModel> = emptyList(), // Level 3
    val availableItems: List<CategoryModel> = emptyList(),  // Level 4

    // String Lists
    val availableSectorsStrings: List<String> = emptyList(),
    val availableGroupsStrings: List<String> = emptyList(),
    val availableClassesStrings: List<String> = emptyList(),
    val availableItemsStrings: List<String> = emptyList(),

    // Selection State (Single Selection Mode)
    val selectedDivision: String? = null,   // Level 1 Name
    val selectedGroup: String? = null,      // Level 2 Name
    val selectedClass: String? = null,      // Level 3 Name
    val selectedItem: String? = null,       // Level 4 Name

    // Location State
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    val availableSubItems: List<CategoryModel> = emptyList(),
    val availableSubItemsStrings: List<String> = emptyList(),

    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableRegionsStrings: List<String> = emptyList(),
    val availableZonesStrings: List<String> = emptyList(),
    val availableWoredasStrings: List<String> = emptyList(),
    val availableKebelesStrings: List<String> = emptyList(),

    // Filters
    val savedFilters: List<SearchFilter> = emptyList(),
    val isFilterSaved: Boolean = false,

    // Dialogs
    val showCategoryDialog: Boolean = false,
    val showSaveDialog: Boolean = false,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val isExporting: Boolean = false,

    // Payment
    val showPaymentConfirmation: Boolean = false,
    val totalCost: Double = 0.0,
    val isPaymentProcessing: Boolean = false,

    val successMessage: String? = null,
    val editingFilter: SearchFilter? = null,
    val selectedRegionId: String = "",
    val selectedZoneId: String = "",
    val selectedWoredaId: String = "",
    val selectedKebeleId: String = "",

    // Permissions / Tariff
    val canUseAdvancedFilters: Boolean = false,
    val currentTariff: NotificationTariff? = null,
    val showAdvancedSearchUpsell: Boolean = false
)
