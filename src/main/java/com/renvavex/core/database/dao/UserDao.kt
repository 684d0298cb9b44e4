/*
 * Room access to users. The is_current_user flag marks the signed-in row, and switching users
 * needs clearCurrentUser before setCurrentUser: setCurrentUser alone leaves any previous row
 * flagged, and getCurrentUser then returns whichever flagged row LIMIT 1 yields. The
 * partial-update queries take updatedAt from the caller rather than the database clock.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Update
    suspend fun updateUser(user: UserEntity)

    /**
     * Returns null when no row is flagged.
     */
    @Query("SELECT * FROM users WHERE is_current_user = 1 LIMIT 1")
    suspend fun getCurrentUser(): UserEntity?

    @Query("SELECT * FROM users WHERE userId = :userId")
    suspend fun getUserById(userId: String): UserEntity?

    @Query("SELECT * FROM users WHERE email = :email")
    suspend fun getUserByEmail(email: String): UserEntity?

    @Query("UPDATE users SET telebirrLinked = :linked, telebirrAccount = :account, updatedAt = :updatedAt WHERE userId = :userId")
    suspend fun updateTelebirrStatus(
        userId: String,
        linked: Boolean,
        account: String?,
        updatedAt: Long
    )

    /**
     * Clears the flag on every row.
     */
    @Query("UPDATE users SET is_current_user = 0")
    suspend fun clearCurrentUser()

    /**
     * If clearCurrentUser ran first and the id is unknown, no user is left current.
     */
    @Query("UPDATE users SET is_current_user = 1 WHERE userId = :userId")
    suspend fun setCurrentUser(userId: String)

    /**
     * Only turns the flag on; turning it off takes updateUser with the full entity.
     */
    @Query("UPDATE users SET canMatchWithProfile = 1 WHERE userId = :userId")
    suspend fun enableAiMatching(userId: String)

    @Query("UPDATE users SET sendNotificationWhenProfileMatch = :enabled WHERE userId = :userId")
    suspend fun updateProfileMatchNotifications(userId: String, enabled: Boolean)

    /**
     * Overwrites name and phoneNumber, and a null profileImage stores NULL.
     */
    @Query(
        "UPDATE users SET name = :name, phoneNumber = :phoneNumber, " +
                "profileImage = :profileImage, updatedAt = :updatedAt WHERE userId = :userId"
    )
    suspend fun updateUserProfile(
        userId: String,
        name: String,
        phoneNumber: String,
        profileImage: String?,
        updatedAt: Long
    )

    /**
     * Exact match on userType.
     */
    @Query("SELECT * FROM users WHERE userType = :userType")
    fun getUsersByType(userType: String): Flow<List<UserEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<UserEntity>)

    @Query("DELETE FROM users WHERE userId = :userId")
    suspend fun deleteUser(userId: String)

    @Query("SELECT * FROM users")
    fun observeUsers(): Flow<List<UserEntity>>

    /**
     * Leaves updatedAt unchanged, unlike the profile and Telebirr updates.
     */
    @Query("UPDATE users SET fcmToken = :token WHERE userId = :userId")
    suspend fun updateFcmToken(userId: String, token: String)

    /**
     * Overwrites both columns together and stamps updatedAt with the caller's value.
     */
    @Query(
        "UPDATE users SET userType = :userType, purpose = :purpose, " +
                "updatedAt = :updatedAt WHERE userId = :userId"
    )
    suspend fun updateUserTypeAndPurpose(
        userId: String,
        userType: String,
        purpose: String,
        updatedAt: Long
    )

}
