/*
 * Actions a promotion details screen can send to its view model.
 */
package com.renvavex.feature.promotion.ui.viewmodels

sealed class PromotionDetailsEvent {
    data class LoadDetails(val promotionId: String) : PromotionDetailsEvent()
    object DeletePromotion : PromotionDetailsEvent()
}
