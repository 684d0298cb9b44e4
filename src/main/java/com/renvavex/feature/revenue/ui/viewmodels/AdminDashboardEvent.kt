/*
 * Defines the dashboard's events; Refresh is the only one, and it reloads all figures.
 */
package com.renvavex.feature.revenue.ui.viewmodels

sealed class AdminDashboardEvent {
    object Refresh : AdminDashboardEvent()
}
