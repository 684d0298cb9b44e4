/*
 * Lists the three user actions the escrow screen sends to the view model's onEvent dispatcher.
 */
package com.renvavex.feature.agreement.ui.viewmodels

sealed interface EscrowManagementEvent {
    
    object Refresh : EscrowManagementEvent
    
    data class ReleaseEscrow(
        val orderId: String,
        val amount: Double
    ) : EscrowManagementEvent
    
    object CancelEscrow : EscrowManagementEvent
}
