/*
 * Declares the authentication operations: password login, provider-token login, email lookup,
 * email existence checks and sign-up. Both logins and sign-up wrap the user in Resource, while
 * getUserByEmail returns a nullable AuthUser.
 */
package com.renvavex.feature_auth.domain.repository

import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.Resource

interface AuthRepository {
    suspend fun login(email: String, password: String): Resource<AuthUser>
    suspend fun socialLogin(provider: String, token: String, displayName: String? = null, email: String? = null, photoUrl: String? = null): Resource<AuthUser>
    suspend fun getUserByEmail(email: String): AuthUser?
    suspend fun checkEmailExists(email: String): Boolean

    /**
     * Phone and national ID are required, while the location fields and coordinates default to
     * null.
     */
    suspend fun signUp(
        email: String,
        password: String,
        fullName: String,
        phone: String,
        userType: UserType,
        nationalId: String,
        region: String? = null,
        zone: String? = null,
        woreda: String? = null,
        kebele: String? = null,

        latitude: Double? = null,
        longitude: Double? = null,
        detailedDescription: String? = null
    ): Resource<AuthUser>
}
