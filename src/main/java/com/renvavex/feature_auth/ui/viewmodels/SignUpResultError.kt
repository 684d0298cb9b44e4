/*
 * Ends loading and shows the error message carried by a failed backend Resource.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.utils.Resource
import com.renvavex.feature_auth.domain.repository.AuthUser

/** Backend signup error. @property result Resource error. */
private class SignUpResultError(private val result: Resource<AuthUser>) : (SignUpState) -> SignUpState {
    /**
     * The result must be Resource.Error; any other Resource type throws ClassCastException.
     */
    override fun invoke(it: SignUpState) =
        it.copy(isLoading = false, error = (result as Resource.Error).message)
}
