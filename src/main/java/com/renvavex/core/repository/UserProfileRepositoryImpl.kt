/*
 * Connects the user-profile DAO to the domain layer. Stored entities are converted to domain
 * profiles on the way out, and domain profiles to entities on the way in. Reads return either one
 * nullable profile or a Flow whose emitted lists are mapped element by element. Business-info
 * edits read the profile by user id first, then either insert a new entity or issue a field-level
 * update. The injected DAO is the only state.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.UserProfileDao
import com.renvavex.core.database.entities.UserProfileEntity
import com.renvavex.core.domain.models.UserProfile
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.UUID

class UserProfileRepositoryImpl @Inject constructor(
    private val userProfileDao: UserProfileDao
) : UserProfileRepository {
    
    override suspend fun getUserProfile(userId: String): UserProfile? {
        return userProfileDao.getUserProfile(userId)?.toDomain()
    }
    
    override fun searchBusinesses(query: String): Flow<List<UserProfile>> {
        // The conversion runs again on every list the DAO's Flow emits, so collectors keep
        // receiving domain profiles as results change.
        return userProfileDao.searchBusinesses(query).map { entities ->
            entities.map { it.toDomain() }
        }
    }
    
    override suspend fun createUserProfile(profile: UserProfile) {
        userProfileDao.insertUserProfile(profile.toEntity())
    }
    
    override suspend fun updateBusinessInfo(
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
    ) {
        // The read and the write are two separate DAO calls, so the choice between insert and
        // update depends on the row found at this moment.
        val existing = userProfileDao.getUserProfile(userId)
        // A single timestamp feeds both createdAt and updatedAt on insert, so a new profile starts
        // with equal values.
        val now = System.currentTimeMillis()
        if (existing == null) {
            // The new row gets a random UUID as its own id, separate from the userId passed in.
            userProfileDao.insertUserProfile(
                UserProfileEntity(
                    id = UUID.randomUUID().toString(),
                    userId = userId,
                    businessName = businessName,
                    businessType = businessType,
                    taxId = taxId,
                    address = address,
                    region = region,
                    zone = zone,
                    woreda = woreda,
                    kebele = kebele,
                    description = description,
                    majorProductsServices = majorProductsServices,
                    createdAt = now,
                    updatedAt = now
                )
            )
        } else {
            userProfileDao.updateBusinessInfo(
                userId, businessName, businessType, taxId, address,
                region, zone, woreda, kebele, description,
                majorProductsServices, now
            )
        }
    }
    
    override suspend fun deleteUserProfile(userId: String) {
        userProfileDao.deleteUserProfile(userId)
    }
}
