/*
 * Stores buyer requirements in a local database through a DAO and uses a remote API to create,
 * delete and pull requirements. Read methods return flows of DAO entities mapped to domain models.
 * Search sends the text, area and price filters to the DAO and applies the category and distance
 * filters to each emitted list. Create and update write locally first, while delete needs the API
 * call to succeed before the local row is removed. Sync copies the user's server items into local
 * requirement rows and reports the outcome as a Result.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.BuyerRequirementDao
import com.renvavex.core.database.entities.BuyerRequirementEntity
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.utils.LocationUtils
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.ProductSearchRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class BuyerRequirementRepositoryImpl @Inject constructor(
    private val buyerRequirementDao: BuyerRequirementDao,
    private val apiService: ApiService,
    private val locationUtils: LocationUtils
) : BuyerRequirementRepository {

    /**
     * A cold flow that runs the DAO lookup once per collector and emits one value, which is null
     * when no row matches. It does not emit again when the row changes later, unlike the list
     * queries below.
     */
    override fun getRequirementById(id: String): Flow<BuyerRequirement?> = flow {
        val entity = buyerRequirementDao.getRequirementById(id)
        emit(entity?.toDomain())
    }

    /**
     * Each list the DAO flow emits is mapped element by element to domain models, so this flow
     * emits as often as the DAO flow does.
     */
    override fun getRequirementsByBuyer(buyerId: String): Flow<List<BuyerRequirement>> {
        return buyerRequirementDao.getRequirementsByBuyer(buyerId)
            .map { entities -> entities.map { it.toDomain() } }
    }

    override fun getAllActiveRequirements(): Flow<List<BuyerRequirement>> {
        return buyerRequirementDao.getAllActiveRequirements()
            .map { entities -> entities.map { it.toDomain() } }
    }

    override fun getActiveRequirementsByCategory(category: String): Flow<List<BuyerRequirement>> {
        return buyerRequirementDao.getActiveRequirementsByCategory(category)
            .map { entities -> entities.map { it.toDomain() } }
    }

    override fun searchRequirements(
        query: String,
        categories: List<String>?,
        region: String?,
        zone: String?,
        woreda: String?,
        kebele: String?,
        minPrice: Double?,
        maxPrice: Double?,
        locationRadius: Double?,
        userLocation: Location?
    ): Flow<List<BuyerRequirement>> {
        // Blank text and area values are turned into null before they reach the DAO, so a region
        // of "  " is sent as null. Categories, radius and user location are not sent to the DAO
        // and are applied after each emission.
        return buyerRequirementDao.searchRequirements(
            query = query.takeIf { it.isNotBlank() },
            region = region?.takeIf { it.isNotBlank() },
            zone = zone?.takeIf { it.isNotBlank() },
            woreda = woreda?.takeIf { it.isNotBlank() },
            kebele = kebele?.takeIf { it.isNotBlank() },
            minPrice = minPrice,
            maxPrice = maxPrice
        ).map { entities ->
            entities.map { it.toDomain() }
                .filter { requirement ->
                    categories.isNullOrEmpty() || requirement.category in categories
                }
                .filter { requirement ->
                    // Location filter applies only when both a radius and a user location are given
                    if (locationRadius != null && userLocation != null) {
                        val userLat = userLocation.latitude
                        val userLon = userLocation.longitude
                        val reqLat = requirement.latitude
                        val reqLon = requirement.longitude

                        // The distance check is inclusive, so a requirement exactly at the radius
                        // is kept. The radius must use the same unit that calculateDistance
                        // returns. For example, with a radius of 10, distances of 10 and 9.5 pass
                        // and 10.1 is dropped.
                        when {
                            userLat == null || userLon == null -> true // User position unknown, no filtering
                            reqLat == null || reqLon == null -> false // Exclude if no location
                            else -> locationUtils.calculateDistance(
                                userLat, userLon, reqLat, reqLon
                            ) <= locationRadius
                        }
                    } else {
                        // No location radius specified, include all
                        true
                    }
                }
        }
    }

    override suspend fun createRequirement(requirement: BuyerRequirement) {
        // 1. Save to Local DB
        buyerRequirementDao.insertRequirement(requirement.toEntity())

        // 2. Sync to API
        try {
            // The product name is sent as the query, and minPrice is always null even when the
            // requirement's minPrice is set.
            val searchRequest = ProductSearchRequest(
                query = requirement.productName,
                category = requirement.category,
                region = requirement.region,
                minPrice = null,
                maxPrice = requirement.maxPrice,
                isService = requirement.isService
            )
            // The API response is not read, so nothing the server returns is written back to the
            // local row.
            apiService.createRequirement(searchRequest)
        } catch (e: Exception) {
            // Local copy is saved; API failures are ignored
        }
    }

    /**
     * Update, status change and notification increment only touch the local database. None of
     * these three methods calls the API, so the server copy does not see these changes.
     */
    override suspend fun updateRequirement(requirement: BuyerRequirement) {
        buyerRequirementDao.updateRequirement(requirement.toEntity())
    }

    override suspend fun updateRequirementStatus(id: String, isActive: Boolean) {
        buyerRequirementDao.updateRequirementStatus(id, isActive)
    }

    override suspend fun incrementNotificationCount(id: String) {
        buyerRequirementDao.incrementNotificationCount(id)
    }

    /**
     * The API delete runs first. If the API call fails, the local row is kept and the error is
     * passed on to the caller.
     */
    override suspend fun deleteRequirement(requirement: BuyerRequirement) {
        // Delete from API first
        try {
            apiService.deleteRequirement(requirement.id)
        } catch (e: Exception) {
            // API failures are passed on; the local row stays
            throw e
        }
        // Runs only if the API delete returned without throwing.
        buyerRequirementDao.deleteRequirement(requirement.toEntity())
    }

    /**
     * Errors come back as a failed Result instead of being thrown. A non-success response with
     * code 404 gives "API Error: 404", a null body gives "Empty body", and any thrown exception is
     * wrapped as it is. An empty list body gives success with nothing inserted.
     */
    override suspend fun syncRequirements(userId: String): Result<Unit> {
        return try {
            val response = apiService.getBuyerRequirements(userId)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Convert ProductResponse -> ProductEntity -> BuyerRequirementEntity
                    for (product in body) {
                        // Each server item is first mapped to a product entity, and the
                        // requirement fields are copied from that. A null location becomes
                        // "Unknown" as the delivery place, and a null region becomes an empty
                        // string.
                        val productEntity = product.toEntity()

                        // Each sync resets deliveryDate to 24 hours after the sync time (86400000 ms
                        // = 24 × 60 × 60 × 1000), not after createdAt. minPrice and maxPrice both
                        // take the single product price.
                        val entity = BuyerRequirementEntity(
                            id = productEntity.id,
                            buyerId = userId,
                            buyerName = null,
                            productName = productEntity.name,
                            deliveryPlace = productEntity.location ?: "Unknown",
                            category = productEntity.category,
                            region = productEntity.region ?: "",
                            zone = productEntity.zone,
                            woreda = productEntity.woreda,
                            kebele = productEntity.kebele,
                            maxPrice = productEntity.price,
                            minPrice = productEntity.price, // Single price
                            quantity = productEntity.quantity,
                            // Default expiry 24h from now
                            createdAt = productEntity.createdAt,
                            deliveryDate = System.currentTimeMillis() + 86400000, // 24 Hours
                            specifications = productEntity.description,
                            isActive = productEntity.isActive
                        )

                        // Rows are inserted one at a time, so rows written before a failure
                        // partway through the loop remain stored even though the Result is a
                        // failure. Local requirements that are missing from the response are not
                        // removed.
                        buyerRequirementDao.insertRequirement(entity)
                    }
                    Result.success(Unit)
                } else {
                    Result.failure(Exception("Empty body"))
                }
            } else {
                Result.failure(Exception("API Error: ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
