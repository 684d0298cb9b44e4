/*
 * Holds a snapshot of the supplier dashboard: counts, revenue, an AI priority flag, notification
 * limits, and loading and error status.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

/**
 * Every property is a val, so each update makes a new copy; the defaults give zero counts and no
 * error.
 */
data class SupplierDashboardState(
    val pendingOrdersCount: Int = 0,
    val activeProductsCount: Int = 0,
    val totalRevenue: Double = 0.0,
    val totalViews: Int = 0,
    val totalAgreements: Int = 0,
    val isAiPriorityEnabled: Boolean = false,
    val remainingNotifications: Int? = null,
    val maxNotifications: Int? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
