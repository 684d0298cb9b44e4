/*
 * Immutable state for the content moderation screen; the defaults describe an empty, idle screen
 * with no error.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.Product

data class ContentModerationUiState(
    val flaggedProducts: List<Product> = emptyList(),
    val pendingApprovalProducts: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
