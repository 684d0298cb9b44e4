/*
 * Sets the current user id from the event, which must be SetCurrentUser, or the cast throws
 * ClassCastException.
 */
package com.renvavex.feature.agreement.ui.viewmodels

internal class SetCurrentUserReducer(private val event: AgreementEvent) : (AgreementState) -> AgreementState {
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(currentUserId = (event as AgreementEvent.SetCurrentUser).userId)
    }
}
