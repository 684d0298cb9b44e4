/*
 * Details screen state: the loaded promotion or null, a loading flag and error text.
 */
package com.renvavex.feature.promotion.ui.viewmodels

import com.renvavex.core.domain.models.Promotion

data class PromotionDetailsState(
    val promotion: Promotion? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
