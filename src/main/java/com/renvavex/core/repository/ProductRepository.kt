/*
 * Declares the data-access contract for marketplace products and services, which any
 * implementation must fulfil. Writes and single-item lookups are suspend functions. List queries
 * return Flow streams, so callers collect them rather than read them once. Live stream info and
 * sync are wrapped in Result, so their failures arrive as values.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.LiveStreamInfo
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ProductFilters
import com.renvavex.core.domain.models.ProductStats
import com.renvavex.core.domain.models.Service
import com.renvavex.core.domain.models.UserType
import kotlinx.coroutines.flow.Flow

interface ProductRepository {
    // Seeding
    suspend fun seedProducts(products: List<Product>)

    // Data Operations
    fun getNearbyProducts(latitude: Double, longitude: Double, radiusKm: Double): Flow<List<Product>>
    /**
     * The nullable return means a lookup can yield no product, and callers must handle null.
     */
    suspend fun getProductById(productId: String): Product?
    fun getProductsBySeller(sellerId: String): Flow<List<Product>>
    fun getProductsByCategory(category: String): Flow<List<Product>>
    fun getAllActiveProducts(): Flow<List<Product>>
    fun searchProducts(query: String): Flow<List<Product>>

    // Product Operations
    suspend fun createProduct(product: Product)
    suspend fun updateProduct(product: Product)
    suspend fun deleteProduct(productId: String)

    // Service Operations
    suspend fun createService(service: Service)
    suspend fun updateService(service: Service)
    suspend fun getServiceById(serviceId: String): Service?
    fun getServicesByProvider(providerId: String): Flow<List<Service>>
    fun getServicesByCategory(category: String): Flow<List<Service>>
    fun getAllActiveServices(): Flow<List<Service>>

    /**
     * Both the user type and the user id are passed, so the selection can depend on the pair
     * rather than on the id alone.
     */
    fun getProductsByUserType(userType: UserType, userId: String): Flow<List<Product>>
    /**
     * All criteria arrive in one ProductFilters object, unlike searchProductsAdvanced, which takes
     * each criterion as a separate parameter.
     */
    fun getFilteredProducts(filters: ProductFilters): Flow<List<Product>>

    // Product Management
    suspend fun updateProductRating(productId: String, rating: Double, reviewCount: Int)
    /**
     * Only the active flag is changed, so callers need not build a whole Product as updateProduct
     * requires.
     */
    suspend fun updateProductStatus(productId: String, isActive: Boolean)
    /**
     * There is no amount parameter, so each call asks for a single increment.
     */
    suspend fun incrementNotificationCount(productId: String)
    suspend fun updateNotificationLimit(productId: String, newLimit: Int)

    /**
     * This returns ProductStats directly rather than as a Flow, so callers get a one-time value,
     * not a stream of updates.
     */
    suspend fun getProductStats(userId: String,userType: UserType): ProductStats


    // Enhanced search method
    fun searchProductsAdvanced(
        query: String,
        categories: List<String>? = null,
        minPrice: Double? = null,
        maxPrice: Double? = null,
        region: String? = null,
        zone: String? = null,
        woreda: String? = null,
        kebele: String? = null,
        hasVideo: Boolean = false,
        minRating: Double? = null,
        onlyNegotiable: Boolean = false,
        onlyWithDelivery: Boolean = false,
        sortBy: SortOption = SortOption.RELEVANCE,
        userType: UserType?,
        locationRadius: Double? = null,
        userLocation: Location? = null
    ): Flow<List<Product>>

    // Live stream functionality
    suspend fun getLiveStreamInfo(productId: String): Result<com.renvavex.core.domain.models.LiveStreamInfo>

    /**
     * Result<Unit> carries only success or failure, so callers inspect the Result instead of
     * expecting data back.
     */
    suspend fun syncProducts(): Result<Unit>
}
