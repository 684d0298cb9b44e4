package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.BuyerRequirement

/**
 * Immutable screen state. Every default describes the first render, so a freshly built instance
 * shows no data, no error and no loading.
 */
data class BuyerDashboardState(
    val recentActivities: List<RecentActivity> = emptyList(),
    val requirements: List<BuyerRequirement> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    /** Último mensaje de la IA. */
    val aiMessage: String? = null,
    /**
     * True cuando el matching por IA está habilitado.
     */
    val isAiMatchingEnabled: Boolean = false,
    /** Cantidad de ítems en el carrito. */
    val cartItemCount: Int = 0,
    /**
     * Notificaciones restantes. null = no aplica.
     */
    val remainingNotifications: Int? = null,
    /** Máximo de notificaciones. */
    val maxNotifications: Int? = null
)
