/*
 * Models the promotion screen's four display states. Empty is separate from Success, so an empty
 * result can be shown apart from a loaded list.
 */
package com.renvavex.feature.promotion.ui

import com.renvavex.core.domain.models.Promotion

sealed class PromotionUiState {
    object Loading : PromotionUiState()
    data class Success(val promotions: List<Promotion>) : PromotionUiState()
    data class Error(val message: String) : PromotionUiState()
    object Empty : PromotionUiState()
}
