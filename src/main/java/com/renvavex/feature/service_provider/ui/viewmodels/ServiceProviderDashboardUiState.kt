package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.models.NotificationTariff

/**
 * Unified state for the Service Provider Dashboard.
 */
data class ServiceProviderDashboardUiState(
    // AI Matching & Notifications
    val isAiMatchingEnabled: Boolean = false,
    val subscribedCategoriesCount: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,

    // User info
    val userName: String = "",

    // Subscription/Notification counts
    val remainingNotifications: Int? = null,
    val maxNotifications: Int? = null,
    val currentTariff: NotificationTariff? = null,
    val canManageTeam: Boolean = false,

    // Statistics
    val activeOrdersCount: Int = 0,
    val myServicesCount: Int = 0,
    // The provider's most recent listing, which going live broadcasts.
    val latestServiceId: String? = null,
    val recentActivities: List<ProviderActivityItem> = emptyList(),
)
