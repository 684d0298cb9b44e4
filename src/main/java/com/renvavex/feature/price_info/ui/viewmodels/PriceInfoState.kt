/*
 * Holds, as one immutable value, what the price info screen needs: the fetched price list with its
 * loading and error flags, a four-level location hierarchy and a five-level category tree, each as
 * available options plus the current pick, subscription access with its tariff, the purchase flow,
 * and the upsell sheet flag. Each level pairs a list of options with a nullable selection, and the
 * list and the selection are separate fields.
 */
package com.renvavex.feature.price_info.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.feature.price_info.domain.payment.PaymentGateway

/**
 * Every field has a default, so PriceInfoState() is the starting state, with empty lists, null
 * selections, false flags and a default PriceInfoFilter. As a data class, changes are made with
 * copy(), and two states with equal fields compare equal.
 */
data class PriceInfoState(
    val priceInfoList: List<PriceInfo> = emptyList(),
    val isLoading: Boolean = false,
    val isSubscribed: Boolean = false,
    val error: String? = null,
    val selectedLocation: String? = null,
    val filter: PriceInfoFilter = PriceInfoFilter(),
    // Location hierarchy data
    val availableRegions: List<HierarchicalLocation> = emptyList(),
    val availableZones: List<HierarchicalLocation> = emptyList(),
    val availableWoredas: List<HierarchicalLocation> = emptyList(),
    val availableKebeles: List<HierarchicalLocation> = emptyList(),
    // Selected location levels
    val selectedRegion: HierarchicalLocation? = null,
    val selectedZone: HierarchicalLocation? = null,
    val selectedWoreda: HierarchicalLocation? = null,
    val selectedKebele: HierarchicalLocation? = null,
    // Tree structure data
    val availableSectors: List<CategoryModel> = emptyList(),
    val availableGroups: List<CategoryModel> = emptyList(),
    val availableClasses: List<CategoryModel> = emptyList(),
    val availableItems: List<CategoryModel> = emptyList(),
    val availableSubItems: List<CategoryModel> = emptyList(),
    // Selected tree levels
    val selectedSector: CategoryModel? = null,
    val selectedGroup: CategoryModel? = null,
    val selectedClass: CategoryModel? = null,
    val selectedItem: CategoryModel? = null,
    val selectedSubItem: CategoryModel? = null,
    // Subscription-related state
    val canAccessPriceInfo: Boolean = false,
    val currentTariff: NotificationTariff? = null,
    // Purchase flow state
    val showPaymentDialog: Boolean = false,
    val selectedGateway: PaymentGateway? = null,
    val pendingPurchaseId: String? = null,
    val isPurchasing: Boolean = false,
    // Price info upsell sheet
    val showPriceInfoUpsell: Boolean = false
)
