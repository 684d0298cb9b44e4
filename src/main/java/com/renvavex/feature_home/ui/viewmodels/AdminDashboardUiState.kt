/*
 * Immutable snapshot of dashboard counts, health fractions, loading flag and error text, replaced
 * whole via copy or construction.
 */
package com.renvavex.feature_home.ui.viewmodels

data class AdminDashboardUiState(
    val activeUsersCount: Int = 0,
    val totalRevenue: Double = 0.0,
    
    // System Status indicators
    val apiGatewayHealth: Float = 0.99f,
    val dbClusterHealth: Float = 0.98f,
    val aiEngineHealth: Float = 1.0f,
    
    val isLoading: Boolean = false,
    val error: String? = null
)
