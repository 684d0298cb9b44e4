/*
 * Holds one immutable snapshot of the promotion-creation form: the typed inputs, loading and
 * result flags, the user's products, location and sector choices, and subscription and tariff
 * data. As a data class it gets copy(), which builds an updated snapshot, and equality that
 * compares every field.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.Subscription

/**
 * Numeric inputs such as discountValue, usageLimit and durationDays are kept as raw strings that
 * default to empty, so they must be parsed before use. Each location level pairs a list of options
 * with a nullable selection, where null means nothing is chosen. isSuccess and error are nullable
 * strings that stay null until set.
 */
data class CreatePromotionState(
    val promotionCategory: String = "COUPON",
    val code: String = "",
    val description: String = "",
    val discountValue: String = "",
    val discountType: String = "percentage",
    val usageLimit: String = "",
    val minOrderAmount: String = "",
    val isCreating: Boolean = false,
    val isSuccess: String? = null,
    val error: String? = null,
    val userProducts: List<Product> = emptyList(),
    val selectedProduct: Product? = null,
    val promotionType: String = "PER_DAY",
    val viewLimit: String = "",
    val durationDays: String = "",
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    val selectedRegion: HierarchicalLocation? = null,
    val selectedZone: HierarchicalLocation? = null,
    val selectedWoreda: HierarchicalLocation? = null,
    val selectedKebele: HierarchicalLocation? = null,
    val availableSectors: List<CategoryModel> = emptyList(),
    val selectedTargetSector: CategoryModel? = null,
    val activeSubscription: Subscription? = null,
    val navigateToProfile: Boolean = false,
    val canCreatePromotions: Boolean = false,
    val currentTariff: NotificationTariff? = null,
    val showPromotionUpsell: Boolean = false
)
