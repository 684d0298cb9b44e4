/*
 * Declares the user-profile contract: suspend lookup, create, business-info update and delete
 * keyed by user id, plus a Flow-based business search by query.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.UserProfile
import kotlinx.coroutines.flow.Flow

interface UserProfileRepository {
    /**
     * The nullable return means callers must handle a missing profile.
     */
    suspend fun getUserProfile(userId: String): UserProfile?
    suspend fun createUserProfile(profile: UserProfile)
    /**
     * No parameter has a default, so callers pass every business field, including unchanged ones.
     */
    suspend fun updateBusinessInfo(
        userId: String,
        businessName: String,
        businessType: String,
        taxId: String,
        address: String,
        region: String,
        zone: String,
        woreda: String,
        kebele: String,
        description: String,
        majorProductsServices: List<String>
    )
    suspend fun deleteUserProfile(userId: String)
    fun searchBusinesses(query: String): Flow<List<UserProfile>>
}
