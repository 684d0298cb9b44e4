/*
 * Lists the actions a notification screen can request, as a sealed hierarchy that carries only the
 * identifier or criterion each action needs. Actions without data are singleton objects. The rest
 * are data classes, so two events with equal fields compare equal.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.feature.notification.domain.models.NotificationSortCriterion

// =============================================================================
// 2. ESTADO DE UI Y EVENTOS
// =============================================================================

sealed class NotificationEvent {
    // --- Inspección & Coordinación ---
    data class LoadNotifications(val userId: String) : NotificationEvent()
    object Refresh : NotificationEvent()
    data class LoadNotificationDetail(val notificationId: String) : NotificationEvent()

    // --- Gestión de Estados ---
    data class MarkAsRead(val notificationId: String) : NotificationEvent()
    object MarkAllAsRead : NotificationEvent()
    data class DeleteNotification(val notificationId: String) : NotificationEvent()

    // --- Juicio Maestro de IA ---
    data class RunAiRanking(val productId: String) : NotificationEvent()
    /**
     * Built with no argument, the criterion falls back to MAXIMIZE_PROFIT.
     */
    data class RunBulkNotificationAiAnalysis(
        val criterion: NotificationSortCriterion = NotificationSortCriterion.MAXIMIZE_PROFIT
    ) : NotificationEvent()

    // --- Factory Trade / Seamless Checkout ---
    data class StartSeamlessCheckout(val notificationId: String, val supplierId: String) : NotificationEvent()

    // --- Control de Comportamiento en Vistas ---
    data class SetSortCriterion(val criterion: NotificationSortCriterion) : NotificationEvent()
    object ToggleAiConsultationView : NotificationEvent()
}
