/*
 * Defines every input a promotion-creation screen can report, with one subtype per field edit,
 * selection or action. Data-carrying subtypes hold the new value, and the objects carry none. The
 * location subtypes follow a region, zone, woreda, kebele order, each holding a
 * HierarchicalLocation.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.Product

/**
 * Being sealed, a `when` over these events can be exhaustive without an else branch.
 */
sealed class CreatePromotionEvent {
    data class PromotionTypeChanged(val type: String) : CreatePromotionEvent()

    data class RegionSelected(val region: HierarchicalLocation) : CreatePromotionEvent()

    data class ZoneSelected(val zone: HierarchicalLocation) : CreatePromotionEvent()

    data class WoredaSelected(val woreda: HierarchicalLocation) : CreatePromotionEvent()
    data class KebeleSelected(val kebele: HierarchicalLocation) : CreatePromotionEvent()
    data class ProductSelected(val product: Product) : CreatePromotionEvent()
    /**
     * The sector is nullable, so a null value can be sent.
     */
    data class TargetSectorSelected(val sector: CategoryModel?) : CreatePromotionEvent()
    object ClearProductSelection : CreatePromotionEvent()
    data class ToggleCategory(val category: String) : CreatePromotionEvent()
    data class DiscountTypeChanged(val type: String) : CreatePromotionEvent()
    data class DescriptionChanged(val description: String) : CreatePromotionEvent()
    /**
     * This and the following amount, day and limit events carry raw String text, so any numeric
     * parsing falls to whoever handles them.
     */
    data class DiscountValueChanged(val value: String) : CreatePromotionEvent()
    data class CodeChanged(val code: String) : CreatePromotionEvent()

    data class MinOrderAmountChanged(val amount: String) : CreatePromotionEvent()
    data class DurationDaysChanged(val days: String) : CreatePromotionEvent()
    data class ViewLimitChanged(val limit: String) : CreatePromotionEvent()
    data class UsageLimitChanged(val limit: String) : CreatePromotionEvent()

    /**
     * Actions without a payload are singletons, compared by identity.
     */
    object CreatePromotion : CreatePromotionEvent()
    object ProfileNavigationHandled : CreatePromotionEvent()
    object ErrorDismissed : CreatePromotionEvent()
    object DismissUpsell : CreatePromotionEvent()
}
