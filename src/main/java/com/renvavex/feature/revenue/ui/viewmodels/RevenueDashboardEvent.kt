/*
 * Events for the revenue dashboard, where Refresh is the only kind.
 */
package com.renvavex.feature.revenue.ui.viewmodels

sealed class RevenueDashboardEvent {
    object Refresh : RevenueDashboardEvent()
}
