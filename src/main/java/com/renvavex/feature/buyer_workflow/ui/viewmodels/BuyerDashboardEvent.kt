package com.renvavex.feature.buyer_workflow.ui.viewmodels

/**
 * Eventos que la pantalla del panel del comprador puede disparar.
 */
sealed class BuyerDashboardEvent {
    /** Vuelve a cargar la información del panel. */
    object Refresh : BuyerDashboardEvent()

    /**
     * Pide a la IA una selección para el requerimiento [requirementId].
     */
    data class RunAiSelection(val requirementId: String) : BuyerDashboardEvent()

    /** Descarta el mensaje de la IA. */
    object ClearAiMessage : BuyerDashboardEvent()
}
