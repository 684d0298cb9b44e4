/*
 * Three outcomes for the promotion screen, where only Error carries a message.
 */
package com.renvavex.feature.promotion.ui.viewmodels

sealed class PromotionScreenState {
    object Loading : PromotionScreenState()
    object Success : PromotionScreenState()
    data class Error(val message: String) : PromotionScreenState()
}
