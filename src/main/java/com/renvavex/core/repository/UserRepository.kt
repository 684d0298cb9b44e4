/*
 * Declares the user data contract: sign-in and password-based creation, lookups by id or email,
 * and observable streams of users. It also covers updates to profile, payment and matching fields,
 * plus a current-user slot that can be read and cleared. Reads come back as nullable suspend
 * results or as Flows. Writes are suspend calls that return nothing, a Boolean or a Result.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun authenticateUser(email: String, password: String): User?
    suspend fun createUserWithPassword(user: User, password: String): Boolean
    suspend fun getUser(userId: String): User?
    suspend fun getUserByEmail(email: String): User?
    suspend fun getUserById(userId: String): User?
    fun observeUsers(): Flow<List<User>>
    /**
     * The nullable element type lets the stream carry an absent user as a value.
     */
    fun observeUser(userId: String): Flow<User?>
    suspend fun createUser(user: User)
    suspend fun updateUser(user: User)
    suspend fun deleteUser(userId: String)
    suspend fun checkEmailExists(email: String): Boolean
    suspend fun getCurrentUser(): User?
    suspend fun clearCurrentUser()
    suspend fun seedUsers(users: List<User>)
    suspend fun updateFcmToken(userId: String, token: String)
    fun getUsersByType(userType: String): Flow<List<User>>
    suspend fun updateUserTypeAndPurpose(userId: String, userType: String, purpose: String)
    suspend fun enableAiMatching(userId: String)

    suspend fun updatePayoutAccount(userId: String, payoutBank: String, payoutAccountNumber: String) {

    }


    suspend fun updateProfileMatchNotifications(userId: String, enabled: Boolean)
    /**
     * Result<Unit> carries success or failure with no payload.
     */
    suspend fun syncUserData(userId: String): Result<Unit>
    suspend fun changePassword(userId: String, newPassword: String): Boolean
    suspend fun updateUserProfile(
        userId: String,
        name: String,
        phoneNumber: String,
        profileImage: String?
    )
    suspend fun updateTelebirrStatus(
        userId: String,
        linked: Boolean,
        account: String?
    )

}
