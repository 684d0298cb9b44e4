package com.renvavex.core.repository

import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.database.dao.UserDao
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.mapping.toDomainModel
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.CreateUserRequest
import com.renvavex.core.network.models.UpdateFcmTokenRequest
import com.renvavex.core.network.models.UpdateProfileRequest
import com.renvavex.core.network.models.UpdateUserRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRepositoryImpl @Inject constructor(
    private val userDao: UserDao,
    private val apiService: ApiService,
    private val preferencesManager: PreferencesManager
) : UserRepository {
    
    /**
     * Returns null when no row is marked current.
     */
    override suspend fun getCurrentUser(): User? {
        return userDao.getCurrentUser()?.toDomainModel()
    }
    
    override suspend fun getUserById(userId: String): User? {
        return userDao.getUserById(userId)?.toDomainModel()
    }
    
    override suspend fun getUserByEmail(email: String): User? {
        return userDao.getUserByEmail(email)?.toDomainModel()
    }
    
    /**
     * The returned Flow maps the whole list again each time the DAO flow emits.
     */
    override fun getUsersByType(userType: String): Flow<List<User>> {
        return userDao.getUsersByType(userType).map { entities ->
            entities.map { it.toDomainModel() }
        }
    }
    
    /**
     * Does the same lookup as getUserById.
     */
    override suspend fun getUser(userId: String): User? {
        return userDao.getUserById(userId)?.toDomainModel()
    }
    
    /**
     * The steps run in this order: clear the flag, insert, mark current, save preferences, then
     * call the server.
     */
    override suspend fun createUser(user: User) {
        // First, clear any existing current user so only one user is current
        userDao.clearCurrentUser()
        
        // Then insert the new user
        userDao.insertUser(user.toEntity())
        // This runs after the insert, so the row being marked is already present.
        userDao.setCurrentUser(user.id)
        preferencesManager.saveUserInfo(user.id, user.email, user.name, user.userType.name)
        
        // Sync to server
        try {
            // When purchasePurpose is null, a null value is sent in its place.
            apiService.createUser(CreateUserRequest(
                id = user.id,
                email = user.email,
                name = user.name,
                phoneNumber = user.phoneNumber,
                userType = user.userType.name,
                purchasePurpose = user.purchasePurpose?.name
            ))
        } catch (e: Exception) {
            // Server sync failure doesn't fail the local operation
        }
    }
    
    /**
     * When there is no current user, currentUser is null, so the id check is false and preferences
     * stay unchanged.
     */
    override suspend fun updateUser(user: User) {
        userDao.updateUser(user.toEntity())
        // Update preferences if this is the current user
        val currentUser = userDao.getCurrentUser()
        if (currentUser?.id == user.id) {
            preferencesManager.saveUserInfo(user.id, user.email, user.name, user.userType.name)
        }
        
        // Sync to server
        try {
            // Only name, phone number and profile image go to the server, so the other fields
            // change only on this device.
            apiService.updateUser(
                userId = user.id,
                user = UpdateUserRequest(
                    name = user.name,
                    phoneNumber = user.phoneNumber,
                    profileImage = user.profileImage
                )
            )
        } catch (e: Exception) {
            // Server sync failure doesn't fail the local operation
        }
    }
    
    override suspend fun updateUserProfile(
        userId: String,
        name: String,
        phoneNumber: String,
        profileImage: String?
    ) {
        // One timestamp is read here and passed to the DAO with the profile fields.
        val timestamp = System.currentTimeMillis()
        userDao.updateUserProfile(userId, name, phoneNumber, profileImage, timestamp)
        
        // Sync to server
        try {
            apiService.updateUserProfile(
                request = UpdateProfileRequest(
                    userId = userId,
                    name = name,
                    phoneNumber = phoneNumber,
                    profileImage = profileImage
                )
            )
        } catch (e: Exception) {
            // Server sync failure doesn't fail the local operation
        }
    }

    /**
     * Nothing is written locally, and any server exception reaches the caller.
     */
    override suspend fun updatePayoutAccount(
        userId: String,
        payoutBank: String,
        payoutAccountNumber: String
    ) {
        try {
            // The other profile fields are sent as null, so this request carries only the payout
            // details.
            apiService.updateUserProfile(
                request = UpdateProfileRequest(
                    userId = userId,
                    name = null,
                    phoneNumber = null,
                    profileImage = null,
                    payoutBank = payoutBank,
                    payoutAccountNumber = payoutAccountNumber
                )
            )
        } catch (e: Exception) {
            // Nothing is stored locally, so the caller must see the failure
            throw e
        }
    }
    
    /**
     * Only the local row is updated here; no server call is made.
     */
    override suspend fun updateUserTypeAndPurpose(userId: String, userType: String, purpose: String) {
        val timestamp = System.currentTimeMillis()
        userDao.updateUserTypeAndPurpose(userId, userType, purpose, timestamp)
    }
    
    /**
     * Only the local row is updated here; no server call is made.
     */
    override suspend fun updateTelebirrStatus(userId: String, linked: Boolean, account: String?) {
        val timestamp = System.currentTimeMillis()
        userDao.updateTelebirrStatus(userId, linked, account, timestamp)
    }
    
    /**
     * Filters the full user list on each emission, so a change to any user re-emits. It emits null
     * while the id is absent.
     */
    override fun observeUser(userId: String): Flow<User?> {
        return userDao.observeUsers().map { users ->
            users.find { it.id == userId }?.toDomainModel()
        }
    }
    
    override fun observeUsers(): Flow<List<User>> {
        return userDao.observeUsers().map { entities ->
            entities.map { it.toDomainModel() }
        }
    }
    
    /**
     * The local row is removed even when the server delete fails.
     */
    override suspend fun deleteUser(userId: String) {
        userDao.deleteUser(userId)
        try {
            apiService.deleteUser(userId)
        } catch (e: Exception) {
            // Server sync failure doesn't fail the local operation
        }
    }
    
    override suspend fun authenticateUser(email: String, password: String): User? {
        // Normalize email for comparison (trim and lowercase)
        val normalizedEmail = email.trim().lowercase()
        
        // First try exact match, then case-insensitive match
        var user = userDao.getUserByEmail(email)
        // The second lookup runs only when the exact match found nothing.
        if (user == null) {
            user = userDao.getUserByEmail(normalizedEmail)
        }

        // DEV/TEST HELPER: in mock builds, allow known test accounts even if not in local DB
        if (user == null && FlavorConfig.isMock) {
            // In mock builds only, these two fixed addresses are seeded when the lookup missed.
            // Any other address stays null.
            if (normalizedEmail == "tester.supplier@shop.example") {
                val testUser = User(
                    id = "JyrexwKqbxlCyZBbge7l",
                    email = normalizedEmail,
                    name = "Test Supplier",
                    phoneNumber = "+15550000002",
                    isVerified = true,
                    userType = UserType.SUPPLIER,
                )
                // After the insert, the row is read back so that later steps use the stored
                // entity.
                userDao.insertUser(testUser.toEntity())
                // Re-fetch from DB
                user = userDao.getUserByEmail(normalizedEmail)
            } else if (normalizedEmail == "tester.buyer@shop.example") {
                val testUser = User(
                    id = "dOPPiyRtQ8KBOyDHKndM",
                    email = normalizedEmail,
                    name = "Test Buyer",
                    phoneNumber = "+15550000001",
                    isVerified = true,
                    userType = UserType.BUYER,
                )
                // The buyer account is seeded and read back the same way as the supplier account.
                userDao.insertUser(testUser.toEntity())
                user = userDao.getUserByEmail(normalizedEmail)
            }
        }
        
        // Returns null before any current-user state changes.
        if (user == null) {
            return null
        }
        
        // The password is not checked
        
        // First, clear any existing current user so only one user is current
        userDao.clearCurrentUser()
        
        // Set the user as current
        userDao.setCurrentUser(user.id)
        // The stored entity's userType is passed here as it is.
        preferencesManager.saveUserInfo(user.id, user.email, user.name, user.userType)
        return user.toDomainModel()
    }
    
    /**
     * The address is matched exactly as given, with no normalizing.
     */
    override suspend fun checkEmailExists(email: String): Boolean {
        return userDao.getUserByEmail(email) != null
    }
    
    /**
     * Returns true only if all four local steps complete. Any exception is logged and returns
     * false, and no server call is made.
     */
    override suspend fun createUserWithPassword(user: User, password: String): Boolean {
        return try {
            // First, clear any existing current user so only one user is current
            userDao.clearCurrentUser()
            
            // If the insert throws, the earlier clear is not undone, so no user is left current.
            userDao.insertUser(user.toEntity())
            userDao.setCurrentUser(user.id)
            preferencesManager.saveUserInfo(user.id, user.email, user.name, user.userType.name)
            true
        } catch (e: Exception) {
            android.util.Log.e("UserRepositoryImpl", "Error creating user with password: ", e)
            false
        }
    }
    
    /**
     * Always returns false.
     */
    override suspend fun changePassword(userId: String, newPassword: String): Boolean {
        // Password changes are not applied here, so none is reported as done
        return false
    }
    
    override suspend fun enableAiMatching(userId: String) {
        userDao.enableAiMatching(userId)
    }
    
    /**
     * The token is stored locally before the server call.
     */
    override suspend fun updateFcmToken(userId: String, token: String) {
        userDao.updateFcmToken(userId, token)
        
        // Also update token on server
        try {
            apiService.updateFcmToken(
                userId = userId,
                request = UpdateFcmTokenRequest(fcmToken = token)
            )
        } catch (e: Exception) {
            // A failed server call is logged and not rethrown.
            android.util.Log.e("UserRepositoryImpl", "Failed to sync FCM token to server: ")
            // Local update succeeded, server sync failed - that's okay
        }
    }

    /**
     * Only the local row is updated here.
     */
    override suspend fun updateProfileMatchNotifications(userId: String, enabled: Boolean) {
        userDao.updateProfileMatchNotifications(userId, enabled)
    }
    
    /**
     * Both the database flag and the saved preferences are cleared.
     */
    override suspend fun clearCurrentUser() {
        userDao.clearCurrentUser()
        preferencesManager.clearUserData()
    }
    
    /**
     * Inserts the users in bulk. It changes neither the current user nor the server.
     */
    override suspend fun seedUsers(users: List<User>) {
        userDao.insertUsers(users.map { it.toEntity() })
    }
    
    /**
     * Sync user data from server
     */
    override suspend fun syncUserData(userId: String): Result<Unit> {
        return try {
            // A non-successful response and an empty body each return a failure before any local
            // write.
            val response = apiService.getUser(userId)
            if (!response.isSuccessful) {
                return Result.failure(Exception("API error: "))
            }
            val body = response.body()
                ?: return Result.failure(Exception("Empty response body"))
            // The server's copy carries neither the device's current-user flag nor its push token, nor the
            // onboarding and Google sign-in flags kept on this device.
            val localUser = getUser(userId)
            // Fields kept only on this device are copied from the local user. When there is no
            // local user, the flags default to false and the token is null.
            val serverUser = body.toDomainModel().copy(isCurrent = localUser?.isCurrent ?: false, fcmToken = localUser?.fcmToken,
                onboardingCompleted = localUser?.onboardingCompleted ?: false, isGoogleUser = localUser?.isGoogleUser ?: false)
            // updateUser writes locally, refreshes preferences if this is the current user, and
            // sends the fields back to the server.
            updateUser(serverUser)
            Result.success(Unit)
        } catch (e: Exception) {
            // Any exception from the fetch or the write becomes a failure instead of being thrown.
            Result.failure(e)
        }
    }
}
