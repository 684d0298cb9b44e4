package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.feature_auth.domain.repository.AuthUser

/** User data loaded into state. @property user Loaded user. */
private class SignUpUserLoaded(private val user: AuthUser) : (SignUpState) -> SignUpState {
    /**
     * Leaves error unchanged and takes the cached user type from the user itself.
     */
    override fun invoke(it: SignUpState) = it.copy(
        isLoading = false,
        isSuccess = true, userType = user.userType,
        userId = user.userId, userName = user.userName
    )
}
