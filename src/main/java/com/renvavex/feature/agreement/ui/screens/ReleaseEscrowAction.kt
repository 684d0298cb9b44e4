/*
 * Callable that confirms an escrow release: it clears the shared dialog flag, then sends one
 * release event to the view model, reading uiState only when invoked so the latest amount is sent.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementEvent
import com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementUiState
import com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementViewModel

internal class ReleaseEscrowAction(
    private val viewModel: EscrowManagementViewModel,
    private val agreementId: String,
    private val showReleaseDialog: MutableState<Boolean>,
    private val uiState: State<EscrowManagementUiState>
) : () -> Unit {
    override fun invoke() {
        showReleaseDialog.value = false
        // Uses the loaded agreement's id, or the passed agreementId while agreement is null.
        viewModel.onEvent(EscrowManagementEvent.ReleaseEscrow(
            uiState.value.agreement?.id ?: agreementId,
            uiState.value.escrowAmount
        ))
    }
}
