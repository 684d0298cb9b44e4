package com.renvavex.core.repository

import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.Location
import kotlinx.coroutines.flow.Flow

/**
 * Interface for Buyer Requirement operations
 */
interface BuyerRequirementRepository {

    /**
     * Get buyer requirements with location filtering and search capabilities
     */
    fun searchRequirements(
        query: String,
        categories: List<String>? = null,
        region: String? = null,
        zone: String? = null,
        woreda: String? = null,
        kebele: String? = null,
        minPrice: Double? = null,
        maxPrice: Double? = null,
        locationRadius: Double? = null,
        userLocation: Location? = null
    ): Flow<List<BuyerRequirement>>

    /**
     * Get all active requirements
     */
    fun getAllActiveRequirements(): Flow<List<BuyerRequirement>>

    /**
     * Get requirements created by a specific buyer
     */
    fun getRequirementsByBuyer(buyerId: String): Flow<List<BuyerRequirement>>

    /**
     * Get active requirements by category
     */
    fun getActiveRequirementsByCategory(category: String): Flow<List<BuyerRequirement>>

    /**
     * Get a single requirement by ID
     */
    fun getRequirementById(id: String): kotlinx.coroutines.flow.Flow<BuyerRequirement?>

    /**
     * Create a requirement
     */
    suspend fun createRequirement(requirement: BuyerRequirement)

    /**
     * Update existing requirement
     */
    suspend fun updateRequirement(requirement: BuyerRequirement)

    /**
     * Delete requirement
     */
    suspend fun deleteRequirement(requirement: BuyerRequirement)

    /**
     * Update requirement active status
     */
    suspend fun updateRequirementStatus(id: String, isActive: Boolean)

    /**
     * Increment notification count
     */
    suspend fun incrementNotificationCount(id: String)

    /**
     * Sync requirements for a user
     */
    suspend fun syncRequirements(userId: String): Result<Unit>
}
