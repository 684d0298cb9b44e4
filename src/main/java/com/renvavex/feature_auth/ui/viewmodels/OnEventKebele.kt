/*
 * Stores the selected kebele's name, not the object, in the signup state and clears any error.
 */
package com.renvavex.feature_auth.ui.viewmodels

private class OnEventKebele(private val event: SignUpEvent) : (SignUpState) -> SignUpState {
    override fun invoke(it: SignUpState) =
        it.copy(kebele = (event as SignUpEvent.KebeleChanged).kebele.name, error = null)
}
