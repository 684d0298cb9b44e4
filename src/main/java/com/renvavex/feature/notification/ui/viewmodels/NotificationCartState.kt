package com.renvavex.feature.notification.ui.viewmodels

import com.renvavex.core.domain.models.NotificationCart

// ==================== STATE MODEL ====================
data class NotificationCartState(
    val cart: NotificationCart? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val showCheckoutSuccess: Boolean = false
)
