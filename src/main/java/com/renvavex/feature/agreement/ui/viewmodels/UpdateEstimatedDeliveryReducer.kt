/*
 * Sets the estimated delivery date from the event, which must be UpdateEstimatedDelivery, or the
 * cast throws ClassCastException.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class UpdateEstimatedDeliveryReducer(private val event: AgreementEvent) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(estimatedDelivery = (event as AgreementEvent.UpdateEstimatedDelivery).date)
    }
}
