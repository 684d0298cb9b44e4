/*
 * Stores the chosen delivery agent's id and name, both taken from the event.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class SelectDeliveryAgentReducer(private val event: AgreementEvent) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        // The event must be a SelectDeliveryAgent, because any other subtype makes this cast throw
        // ClassCastException.
        return it.copy(
            selectedDeliveryAgentId = (event as AgreementEvent.SelectDeliveryAgent).agentId,
            selectedDeliveryAgentName = (event as AgreementEvent.SelectDeliveryAgent).agentName
        )
    }
}
