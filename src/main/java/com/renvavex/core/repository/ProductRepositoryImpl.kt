/*
 * Serves products and services from the local database as domain models and mirrors product writes
 * to the backend API. Reads either map each DAO flow emission entity by entity or return a single
 * mapped lookup. Product writes go to the DAO first and then to the API inside a try whose
 * failures are swallowed, so the local change stands even when the remote call fails. Create and
 * update keep a price history list on each product. syncProducts pulls the backend list and merges
 * it into existing rows, and the filter and location queries pass DAO flows and this repository to
 * wrapper flow classes.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.ProductDao
import com.renvavex.core.domain.enums.SortOption
import com.renvavex.core.domain.models.LiveStreamInfo
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ProductFilters
import com.renvavex.core.domain.models.ProductStats
import com.renvavex.core.domain.models.Service
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.utils.LocationUtils
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.mapping.toService
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.CreateProductRequest
import com.renvavex.core.network.models.ProductFilterRequest
import com.renvavex.core.network.models.UpdateProductRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProductRepositoryImpl @Inject constructor(
    private val productDao: ProductDao,
    private val apiService: ApiService,
    internal val locationUtils: LocationUtils
) : ProductRepository {

    /**
     * Returns null when no row has this id; otherwise the stored entity is mapped to the domain
     * model.
     */
    override suspend fun getProductById(productId: String): Product? {
        return productDao.getProductById(productId)?.toDomain()
    }

    override fun getProductsBySeller(sellerId: String): Flow<List<Product>> {
        return productDao.getProductsBySeller(sellerId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun getProductsByCategory(category: String): Flow<List<Product>> {
        return productDao.getProductsByCategory(category).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun getAllActiveProducts(): Flow<List<Product>> {
        return productDao.getAllActiveProducts().map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun searchProducts(query: String): Flow<List<Product>> {
        return productDao.searchProducts(query).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun searchProductsAdvanced(
        query: String,
        categories: List<String>?,
        minPrice: Double?,
        maxPrice: Double?,
        region: String?,
        zone: String?,
        woreda: String?,
        kebele: String?,
        hasVideo: Boolean,
        minRating: Double?,
        onlyNegotiable: Boolean,
        onlyWithDelivery: Boolean,
        sortBy: SortOption,
        userType: UserType?,
        locationRadius: Double?,
        userLocation: Location?
    ): Flow<List<Product>> {
        // A blank query and an empty category list both become "" and [], which the DAO takes as
        // "no filter" rather than as a match on empty text or an empty set.
        val searchPattern = if (query.isBlank()) "" else query
        // A null category list also becomes an empty list here, so null and empty reach the DAO
        // the same way.
        val categoriesStr = categories.orEmpty()
        // Pass "" for blank filters
        val regionParam = if (region.isNullOrBlank()) "" else region
        val zoneParam = if (zone.isNullOrBlank()) "" else zone
        val woredaParam = if (woreda.isNullOrBlank()) "" else woreda
        val kebeleParam = if (kebele.isNullOrBlank()) "" else kebele

        // Location-based filtering and distance sorting run in memory on the rows the DAO
        // already filtered (SearchProductsAdvancedFlow).
        return SearchProductsAdvancedFlow(
            productDao.searchProductsAdvanced(
                query = searchPattern,
                categories = categoriesStr,
                minPrice = minPrice,
                maxPrice = maxPrice,
                region = regionParam,
                zone = zoneParam,
                woreda = woredaParam,
                kebele = kebeleParam,
                hasVideo = hasVideo,
                minRating = minRating,
                onlyNegotiable = onlyNegotiable,
                onlyWithDelivery = onlyWithDelivery,
                sortBy = sortBy.name
            ),
            locationRadius,
            userLocation,
            this,
            sortBy
        )
    }

    /**
     * The DAO insert is outside the try, so a local write failure propagates to the caller while
     * any API failure does not.
     */
    override suspend fun createProduct(product: Product) {
        // 1. Initialize priceHistory if it's new (first price point)
        val initialHistory = if (product.priceHistory.isEmpty()) {
            // A product created with price 50 and no history gets the single point (50, now); a
            // product that already carries points keeps them unchanged.
            listOf(com.renvavex.core.domain.models.PriceHistoryPoint(product.price, System.currentTimeMillis()))
        } else {
            product.priceHistory
        }
        val productWithHistory = product.copy(priceHistory = initialHistory)

        // 2. Insert locally
        productDao.insertProduct(productWithHistory.toEntity())

        // 3. Push to remote
        try {
            // A blank delivery option is sent as "Standard"; paymentTerms is always sent as
            // "Standard". The request is built from the incoming product, so the price history is
            // not sent.
            val safeDeliveryOptions = if (product.deliveryOptions.isBlank()) "Standard" else product.deliveryOptions
            apiService.createProduct(
                CreateProductRequest(
                    supplierId = product.sellerId,
                    name = product.name,
                    category = product.category,
                    price = product.price,
                    quantity = product.quantity,
                    region = product.region,
                    zone = product.zone,
                    woreda = product.woreda,
                    kebele = product.kebele,
                    deliveryMethod = safeDeliveryOptions,
                    paymentTerms = "Standard",
                    unit = product.unit,
                    videoUrl = product.videoUrl,
                    status = if (product.isActive) "ACTIVE" else "INACTIVE",
                    id = product.id
                )
            )
        } catch (e: Exception) {
            // Remote failures are ignored
        }
    }

    /**
     * The stored row is read before the local update, because the old price and history are needed
     * to decide what to append.
     */
    override suspend fun updateProduct(product: Product) {
        // 1. Check for price history update
        val currentProduct = productDao.getProductById(product.id)
        val updatedHistory = if (currentProduct != null) {
            // Example: stored price 100 with empty history, new price 120, giving [(100, stored
            // updatedAt), (120, now)]. With history [(100, t0)] and price still 100, the list
            // stays as it is.
            val oldProduct = currentProduct.toDomain()
            val history = oldProduct.priceHistory.toMutableList()
            
            // If price changed, add to history
            if (oldProduct.price != product.price) {
                if (history.isEmpty()) {
                    // Migrate old price to history if it was empty
                    history.add(com.renvavex.core.domain.models.PriceHistoryPoint(oldProduct.price, oldProduct.updatedAt))
                }
                history.add(com.renvavex.core.domain.models.PriceHistoryPoint(product.price, System.currentTimeMillis()))
            } else if (history.isEmpty()) {
                // If price didn't change but history is empty, initialize it
                history.add(com.renvavex.core.domain.models.PriceHistoryPoint(product.price, System.currentTimeMillis()))
            }
            history
        } else {
            // When no stored row exists, the history starts with just the incoming price.
            listOf(com.renvavex.core.domain.models.PriceHistoryPoint(product.price, System.currentTimeMillis()))
        }

        val finalProduct = product.copy(priceHistory = updatedHistory)

        // 2. Update locally
        productDao.updateProduct(finalProduct.toEntity())

        // 3. Update remote
        try {
            // The remote update carries only name, price, quantity and status, not the history or
            // the other fields.
            apiService.updateProduct(
                product.id, 
                UpdateProductRequest(
                    product.name, 
                    product.price, 
                    product.quantity, 
                    if (product.isActive) "ACTIVE" else "INACTIVE"
                )
            )
        } catch (e: Exception) {
            // Remote failures are ignored
        }
    }

    override suspend fun updateProductStatus(productId: String, isActive: Boolean) {
        // The status and a current timestamp are written locally before any remote call.
        productDao.updateProductStatus(productId, isActive, System.currentTimeMillis())
        // The backend takes the status too, so a sync keeps it
        try {
            // The row is read back after the local write so the request can carry the stored name,
            // price and quantity; if the row is missing, no request is sent. This read sits inside
            // the try, so a failure here is swallowed too.
            productDao.getProductById(productId)?.let {
                apiService.updateProduct(productId, UpdateProductRequest(it.name, it.price, it.quantity, if (isActive) "ACTIVE" else "INACTIVE"))
            }
        } catch (e: Exception) {
            // Remote failures are ignored
        }
    }

    /**
     * Rating, notification count and notification limit changes are local only; none of them is
     * sent to the API.
     */
    override suspend fun updateProductRating(productId: String, rating: Double, reviewCount: Int) {
        productDao.updateProductRating(productId, rating, reviewCount)
    }

    override suspend fun incrementNotificationCount(productId: String) {
        productDao.incrementNotificationCount(productId)
    }

    override suspend fun updateNotificationLimit(productId: String, newLimit: Int) {
        productDao.updateNotificationLimit(productId, newLimit)
    }

    override suspend fun deleteProduct(productId: String) {
        // The local row is removed first, so the item disappears locally even if the remote delete
        // fails.
        productDao.deleteProduct(productId)
        try {
            apiService.deleteProduct(productId)
        } catch (e: Exception) {
            // Remote failures are ignored
        }
    }

    override fun getProductsByUserType(userType: UserType, userId: String): Flow<List<Product>> {
        // Suppliers see their own listings; every other user type sees all active products.
        return when (userType) {
            UserType.SUPPLIER -> getProductsBySeller(userId)
            else -> {
                getAllActiveProducts()
            }
        }
    }

    /**
     * Each branch reads a one-time list rather than a flow, so the stats are a snapshot taken when
     * called. Fields a branch does not set are left to ProductStats' own values.
     */
    override suspend fun getProductStats(userId: String, userType: UserType): ProductStats {
        return when (userType) {
            UserType.SUPPLIER -> {
                val products = productDao.getProductsListBySeller(userId)
                // Example: 5 seller products of which 3 are active give totalProducts 5 and
                // activeListings 3.
                ProductStats(
                    totalProducts = products.size,
                    activeListings = products.count { it.isActive }
                )
            }
            UserType.BUYER -> {
                val products = productDao.getAllActiveProductsList()
                ProductStats(
                    totalProducts = products.size,
                    savedProducts = 0
                )
            }
            UserType.PRICE_SEEKER -> {
                val products = productDao.getAllActiveProductsList()
                ProductStats(
                    totalProducts = products.size,
                    averagePrice = if (products.isNotEmpty()) products.map { it.price }.average() else 0.0
                )
            }
            UserType.BANK -> {
                // For banks, activeListings carries the number of active products that require
                // financing.
                val products = productDao.getAllActiveProductsList()
                ProductStats(
                    totalProducts = products.size,
                    activeListings = products.count { it.requiresFinancing }
                )
            }
            UserType.OTHER_SERVICE_PROVIDER -> {
                val products = productDao.getAllActiveProductsList()
                ProductStats(
                    totalProducts = products.size,
                    servicesNeeded = products.count { it.requiresService }
                )
            }
            UserType.DELIVERER -> {
                val products = productDao.getAllActiveProductsList()
                ProductStats(
                    totalProducts = products.size,
                    pendingDeliveries = products.count { it.requiresDelivery }
                )
            }
            else -> {
                val products = productDao.getAllActiveProductsList()
                ProductStats(totalProducts = products.size)
            }
        }
    }

    override fun getFilteredProducts(filters: ProductFilters): Flow<List<Product>> {
        // A seller id narrows the base flow to that seller's products; the full filters object is
        // handed with the base flow and this repository to FilteredProductsFlow.
        val baseFlow = if (filters.sellerId != null) {
            getProductsBySeller(filters.sellerId!!)
        } else {
            getAllActiveProducts()
        }
        return FilteredProductsFlow(baseFlow, filters, this)
    }

    override fun getNearbyProducts(latitude: Double, longitude: Double, radiusKm: Double): Flow<List<Product>> {
        // Unlike getFilteredProducts, this passes the DAO entity flow unmapped, together with the
        // coordinates and radius.
        return NearbyProductsFlow(productDao.getAllActiveProducts(), this, latitude, longitude, radiusKm)
    }

    override suspend fun syncProducts(): Result<Unit> {
        return try {
            // The request passes null for each of its five filter fields.
            val response = apiService.getProducts(ProductFilterRequest(null, null, null, null, null))
            if (!response.isSuccessful) {
                return Result.failure(Exception("API error:  - "))
            }
            val body = response.body() ?: return Result.failure(Exception("Empty response body"))
            // A product the app already holds takes the backend's name, price, quantity and status
            // and keeps what only the app holds (description, notification limit, service fields...);
            // new ones are written as the backend sends them.
            productDao.insertProducts(body.map { it.toEntity() }.map { synced ->
                productDao.getProductById(synced.id)?.copy(name = synced.name, price = synced.price,
                    quantity = synced.quantity, isActive = synced.isActive) ?: synced
            })
            // Any exception from the call, the mapping or the DAO becomes a failure Result instead
            // of being thrown.
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Services are written through the product DAO as entities and are not sent to the API.
     */
    override suspend fun createService(service: Service) {
        productDao.insertProduct(service.toEntity())
    }

    override suspend fun updateService(service: Service) {
        productDao.updateProduct(service.toEntity())
    }

    override suspend fun getServiceById(serviceId: String): Service? {
        return productDao.getServiceById(serviceId)?.toService()
    }

    override fun getServicesByCategory(category: String): Flow<List<Service>> {
        return productDao.getServicesByCategory(category).map { entities ->
            entities.map { it.toService() }
        }
    }

    override fun getAllActiveServices(): Flow<List<Service>> {
        return productDao.getAllActiveServices().map { entities ->
            entities.map { it.toService() }
        }
    }

    override fun getServicesByProvider(providerId: String): Flow<List<Service>> {
        return productDao.getServicesByProvider(providerId).map { entities ->
            entities.map { it.toService() }
        }
    }

    /**
     * Products are written exactly as given: no price history point is added and nothing is pushed
     * to the API, unlike createProduct.
     */
    override suspend fun seedProducts(products: List<Product>) {
        productDao.insertProducts(products.map { product -> 
            product.toEntity() 
        })
    }

    override suspend fun getLiveStreamInfo(productId: String): Result<LiveStreamInfo> {
        return try {
            val response = apiService.getLiveStreamInfo(productId)
            // Success needs both a successful response and a non-null body; anything else becomes
            // a failure Result, and thrown exceptions are returned as failures too.
            if (response.isSuccessful && response.body() != null) {
                Result.success(LiveStreamInfo(response.body()!!.streamUrl, response.body()!!.streamKey))
            } else {
                Result.failure(Exception("Failed to get stream info: "))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
