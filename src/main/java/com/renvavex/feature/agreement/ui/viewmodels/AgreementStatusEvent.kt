/*
 * Actions the status screen sends to the view model: a status change carrying raw text, or a plain
 * reload.
 */
package com.renvavex.feature.agreement.ui.viewmodels

// --- Events & Actions ---
sealed interface AgreementStatusEvent {
    data class UpdateStatus(val newStatus: String) : AgreementStatusEvent
    object Refresh : AgreementStatusEvent
}
