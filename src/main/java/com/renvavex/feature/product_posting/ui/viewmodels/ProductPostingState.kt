/*
 * Holds the whole state of a multi-step product posting form as one immutable value. It covers the
 * current step, the entered listing fields, and the loading, error and navigation flags. Every
 * property has a default, so a bare constructor call gives an empty form on the details step with
 * price 0.0, quantity 0, currency "ETB" and a notification limit of 20. Location and category
 * choices each appear three ways: the model lists offered at each level, parallel lists of
 * strings, and the selected values or ids. Being a data class, the state changes only by building
 * a new instance, such as through the generated copy function.
 */
package com.renvavex.feature.product_posting.ui.viewmodels

import com.renvavex.core.domain.models.NotificationRecommendation

/**
 * The lower location levels (zone, woreda, kebele) are nullable and default to null, as do the
 * media urls, coordinates, QR data, payment product id and error, while text fields start as empty
 * strings instead. Flags such as isSuccess, requirePayment, navigateToGoLive and navigateToProfile
 * are plain booleans held in the state, so once set they stay true until a later copy sets them
 * false. deliveryOptions and availableAreas are sets, so adding the same entry twice keeps a
 * single entry. Equality is structural, so two states with the same field values, list contents
 * included, compare equal.
 */
data class ProductPostingState(
    val currentStep: PostingStep = PostingStep.DETAILS,
    val name: String = "",
    val description: String = "",
    val price: Double = 0.0,
    val quantity: Int = 0,
    val unit: String = "Quintal (Kunital)",
    val category: String = "",
    val classification: String = "",
    val region: String = "",
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val detailedDescription: String = "",
    val deliveryOptions: Set<String> = emptySet(),
    val currency: String = "ETB",
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val isLiveMode: Boolean = false,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val qrData: String? = null,
    val notificationLimit: Int = 20,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val requirePayment: Boolean = false,
    val paymentProductId: String? = null,
    val navigateToGoLive: Boolean = false,
    val showProfileDetails: Boolean = true,
    
    // Recommendations
    val notificationRecommendation: NotificationRecommendation? = null,
    val showRecommendation: Boolean = false,
    
    // Location Lookups
    val availableRegions: List<com.renvavex.core.domain.models.HierarchicalLocation> = emptyList(),
    val availableZones: List<com.renvavex.core.domain.models.HierarchicalLocation> = emptyList(),
    val availableWoredas: List<com.renvavex.core.domain.models.HierarchicalLocation> = emptyList(),
    val availableKebeles: List<com.renvavex.core.domain.models.HierarchicalLocation> = emptyList(),

    // Hierarchy Lookups
    val availableSectors: List<com.renvavex.core.domain.models.CategoryModel> = emptyList(),
    val availableGroups: List<com.renvavex.core.domain.models.CategoryModel> = emptyList(),
    val availableClasses: List<com.renvavex.core.domain.models.CategoryModel> = emptyList(),
    val availableItems: List<com.renvavex.core.domain.models.CategoryModel> = emptyList(),
    val availableSubItems: List<com.renvavex.core.domain.models.CategoryModel> = emptyList(),
    
    // String Derived Lookups
    val availableKebelesStrings: List<String> = emptyList(),
    val availableSectorsStrings: List<String> = emptyList(),
    val availableGroupsStrings: List<String> = emptyList(),
    val availableClassesStrings: List<String> = emptyList(),
    val availableItemsStrings: List<String> = emptyList(),
    val availableSubItemsStrings: List<String> = emptyList(),
    
    val availableRegionsStrings: List<String> = emptyList(),
    val availableZonesStrings: List<String> = emptyList(),
    val availableWoredasStrings: List<String> = emptyList(),

    val selectedDivisionId: String? = null,
    val selectedGroupId: String? = null,
    val selectedClassId: String? = null,
    val selectedItemId: String? = null,
    val selectedSubItemId: String? = null,
    val isService: Boolean = false,
    
    val locationOption: LocationOption = LocationOption.MANUAL,
    val specificAddressDescription: String = "",
    
    val isEditMode: Boolean = false,
    val isNegotiable: Boolean = false,
    val priceIncludesDelivery: Boolean = false,
    val availableAreas: Set<String> = emptySet(),
    val navigateToProfile: Boolean = false,
    
    val selectedClassificationId: String? = null,
    val groupHierarchy: String = "",
    val classHierarchy: String = "",
    val itemHierarchy: String = "",
    val subItemHierarchy: String = "",
    val customProductName: String = "",
    val sellerMissing: Boolean = false,

    // Global Search
    val searchQuery: String = "",
    val searchResults: List<com.renvavex.core.domain.models.CategoryModel> = emptyList(),
    val isSearching: Boolean = false
)
