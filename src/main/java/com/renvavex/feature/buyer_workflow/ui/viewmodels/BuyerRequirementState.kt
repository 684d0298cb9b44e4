/*
 * Holds the whole state of a buyer requirement form as one immutable value. It carries the product
 * text and detail fields, the selected ids along a five-level category path and a four-level
 * location path, and the option lists for each level. Alongside these sit the loading, error,
 * success, search and payment flags and an optional notification recommendation with its
 * showRecommendation flag.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.NotificationRecommendation

/**
 * Every property has a default, so BuyerRequirementState() is an empty form. The deliveryDate
 * default is computed again for each new instance: 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms,
 * which still fits in an Int before it is added to the Long clock value. copy() passes the current
 * date along, so updates made through copy() don't recompute it.
 */
data class BuyerRequirementState(
    val productName: String = "",
    val selectedSectorId: String? = null,
    val selectedGroupId: String? = null,
    val selectedClassId: String? = null,
    val selectedItemId: String? = null,
    val selectedSubItemId: String? = null,
    val selectedRegionId: String? = null,
    val selectedZoneId: String? = null,
    val selectedWoredaId: String? = null,
    val selectedKebeleId: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val requirePayment: Boolean = false,
    val paymentRequirementId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    val availableSectors: List<CategoryModel> = emptyList(),
    val availableGroups: List<CategoryModel> = emptyList(),
    val availableClasses: List<CategoryModel> = emptyList(),
    val availableItems: List<CategoryModel> = emptyList(),
    val availableSubItems: List<CategoryModel> = emptyList(),
    val searchResults: List<CategoryModel> = emptyList(),
    val isSearching: Boolean = false,
    val notificationRecommendation: NotificationRecommendation? = null,
    val showRecommendation: Boolean = false,
    val notificationLimit: Int = 5,
    
    val detailedDescription: String = "",
    val deliveryDate: Long = System.currentTimeMillis() + (7 * 24 * 60 * 60 * 1000), // Default 1 week from now
    val quantity: Int = 1,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val unit: String = "Piece",
    val specifications: String = "",
    val isService: Boolean = false,
    val locationOption: LocationOption = LocationOption.MANUAL,
    val specificAddressDescription: String = "",
    
    // Super Preferences
    val preferNegotiable: Boolean = false,
    val preferDeliveryIncluded: Boolean = false
)
