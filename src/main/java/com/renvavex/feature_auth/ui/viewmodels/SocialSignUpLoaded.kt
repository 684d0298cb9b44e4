/*
 * Marks social signup as successful, taking the user id from the returned user but the name from
 * the caller.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.domain.repository.AuthUser

/** Social signup loaded, user type taken from the session. */
private class SocialSignUpLoaded(private val user: AuthUser, private val finalName: String?) : (SignUpState) -> SignUpState {
    /**
     * The user type is read from the shared UserSession when the reducer runs, not from the user,
     * so it reflects whatever the session holds at that moment.
     */
    override fun invoke(it: SignUpState) = it.copy(
        isLoading = false,
        isSuccess = true,
        userType = UserSession.userType,
        userId = user.userId,
        userName = finalName
    )
}
