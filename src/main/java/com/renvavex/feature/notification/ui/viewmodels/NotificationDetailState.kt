/*
 * Detail screen state; the view model replaces it through copy rather than changing it in place.
 */
package com.renvavex.feature.notification.ui.viewmodels

data class NotificationDetailState(
    val notificationTitle: String = "",
    val notificationBody: String = "",
    val isLoading: Boolean = false,
    val error: String? = null
)
