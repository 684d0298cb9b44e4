/*
 * Replaces the delivery terms with those in the event, which must be UpdateDeliveryTerms, or the
 * cast throws ClassCastException.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class UpdateDeliveryTermsReducer(private val event: AgreementEvent) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(deliveryTerms = (event as AgreementEvent.UpdateDeliveryTerms).terms)
    }
}
