/*
 * Room access to user_profiles, keyed by userId. updateBusinessInfo rewrites the business columns
 * in place without loading the row, while updateUserProfile writes the whole entity.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.UserProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserProfile(profile: UserProfileEntity)

    @Query("SELECT * FROM user_profiles WHERE userId = :userId")
    suspend fun getUserProfile(userId: String): UserProfileEntity?

    @Query(
        "UPDATE user_profiles SET businessName = :businessName, " +
                "businessType = :businessType, taxId = :taxId, " +
                "address = :address, region = :region, zone = :zone, " +
                "woreda = :woreda, kebele = :kebele, description = :description, " +
                "majorProductsServices = :majorProductsServices, " +
                "updatedAt = :updatedAt WHERE userId = :userId"
    )
    /**
     * Every listed column is overwritten, so passing an empty string clears the stored value.
     * majorProductsServices is a List<String>, which Room can store only through a registered type
     * converter.
     */
    suspend fun updateBusinessInfo(
        userId: String, businessName: String, businessType: String, taxId: String,
        address: String, region: String, zone: String, woreda: String, kebele: String,
        description: String, majorProductsServices: List<String>, updatedAt: Long
    )

    @Update
    suspend fun updateUserProfile(profile: UserProfileEntity)

    /**
     * Only rows with isBusiness = 1; an empty query lists every business with a non-null
     * businessName.
     */
    @Query("SELECT * FROM user_profiles WHERE isBusiness = 1 AND businessName LIKE '%' || :query || '%'")
    fun searchBusinesses(query: String): Flow<List<UserProfileEntity>>

    /**
     * An unknown userId deletes nothing.
     */
    @Query("DELETE FROM user_profiles WHERE userId = :userId")
    suspend fun deleteUserProfile(userId: String)
}
