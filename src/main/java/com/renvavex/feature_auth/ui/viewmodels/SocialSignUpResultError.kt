/*
 * Stops loading after a failed social signup and shows the message carried by the Resource.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.utils.Resource
import com.renvavex.feature_auth.domain.repository.AuthUser

/** Social backend signup error. */
private class SocialSignUpResultError(private val result: Resource<AuthUser>) : (SignUpState) -> SignUpState {
    /**
     * Only Resource.Error is accepted; any other Resource type throws ClassCastException when the
     * reducer runs.
     */
    override fun invoke(it: SignUpState) =
        it.copy(isLoading = false, error = (result as Resource.Error).message)
}
