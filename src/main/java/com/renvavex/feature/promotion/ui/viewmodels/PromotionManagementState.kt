/*
 * Three outcomes for promotion management, where only Error carries data, a message.
 */
package com.renvavex.feature.promotion.ui.viewmodels

sealed class PromotionManagementState {
    object Loading : PromotionManagementState()
    object Success : PromotionManagementState()
    data class Error(val message: String) : PromotionManagementState()
}
