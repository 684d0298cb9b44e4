/*
 * Room access to the products table, which holds both plain listings and services; services are
 * told apart by isService, and both kinds are owned through userId. Nearly every read hides rows
 * with isActive = 0, so updateProductStatus acts as a soft delete, while deleteProduct removes the
 * row itself. Flow queries emit again on each change to products, and the suspend List variants
 * return a single snapshot. The counters quantity and notifiedCount change inside single UPDATE
 * statements, so each call applies as one step in SQLite.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.ProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDao {

    /**
     * REPLACE makes this an upsert on the product key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(product: ProductEntity)

    @Update
    suspend fun updateProduct(product: ProductEntity)

    /**
     * Also returns inactive products; returns null if the id is unknown.
     */
    @Query("SELECT * FROM products WHERE productId = :productId")
    suspend fun getProductById(productId: String): ProductEntity?



    @Query("SELECT * FROM products WHERE userId = :sellerId AND isActive = 1 ORDER BY updatedAt DESC")
    fun getProductsBySeller(sellerId: String): Flow<List<ProductEntity>>

    /**
     * Same query as getProductsBySeller, but read once for callers that need a list rather than a
     * stream.
     */
    @Query("SELECT * FROM products WHERE userId = :sellerId AND isActive = 1 ORDER BY updatedAt DESC")
    suspend fun getProductsListBySeller(sellerId: String): List<ProductEntity>

    /**
     * Exact category match, unlike searchProducts, which matches substrings.
     */
    @Query("SELECT * FROM products WHERE category = :category AND isActive = 1 ORDER BY updatedAt DESC")
    fun getProductsByCategory(category: String): Flow<List<ProductEntity>>

    @Query("SELECT * FROM products WHERE isActive = 1 ORDER BY updatedAt DESC")
    fun getAllActiveProducts(): Flow<List<ProductEntity>>

    /**
     * Same filter as getAllActiveProducts, but ordered by creation time instead of last update.
     */
    @Query("SELECT * FROM products WHERE isActive = 1 ORDER BY createdAt DESC")
    fun observeAllProducts(): Flow<List<ProductEntity>>

    @Query("DELETE FROM products WHERE productId = :productId")
    suspend fun deleteProduct(productId: String)

    @Query("UPDATE products SET isActive = :isActive, updatedAt = :updatedAt WHERE productId = :productId")
    suspend fun updateProductStatus(productId: String, isActive: Boolean, updatedAt: Long)

    /**
     * Returns the number of rows changed. With quantity 5, amount 3 leaves 2 and returns 1; amount
     * 6 leaves 5 untouched and returns 0. A missing product also returns 0.
     */
    @Query("UPDATE products SET quantity = quantity - :amount WHERE productId = :productId AND quantity >= :amount")
    suspend fun decrementQuantity(productId: String, amount: Int): Int

    /**
     * An empty query matches every active product that has a non-null value in at least one of the
     * three columns, since '%%' matches any non-null text.
     */
    @Query(
        """
        SELECT * FROM products 
        WHERE isActive = 1 
        AND (productType LIKE '%' || :query || '%' 
          OR description LIKE '%' || :query || '%'
          OR category LIKE '%' || :query || '%')
        ORDER BY updatedAt DESC
    """
    )
    fun searchProducts(query: String): Flow<List<ProductEntity>>

    // Advanced search with optional filters and sort order
    @Query(
        """
        SELECT * FROM products 
        WHERE isActive = 1 
        AND (:query = '' OR productType LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%')
        AND ((NULL IN (:categories)) IS 0 OR category IN (:categories))
        AND (:minPrice IS NULL OR price >= :minPrice)
        AND (:maxPrice IS NULL OR price <= :maxPrice)
        AND (:region = '' OR region = :region)
        AND (:zone = '' OR zone = :zone)
        AND (:woreda = '' OR woreda = :woreda)
        AND (:kebele = '' OR kebele = :kebele)
        AND (:hasVideo = 0 OR videoUris != '[]')
        AND (:minRating IS NULL OR averageRating >= :minRating)
        AND (:onlyNegotiable = 0 OR isNegotiable = 1)
        AND (:onlyWithDelivery = 0 OR hasDelivery = 1)
        ORDER BY 
          CASE WHEN :sortBy = 'newest' THEN updatedAt END DESC,
          CASE WHEN :sortBy = 'oldest' THEN updatedAt END ASC,
          CASE WHEN :sortBy = 'price_low_high' THEN price END ASC,
          CASE WHEN :sortBy = 'price_high_low' THEN price END DESC,
          CASE WHEN :sortBy = 'rating' THEN averageRating END DESC,
          CASE WHEN :sortBy = 'rating' AND minimumTermUnit IS NOT NULL THEN minimumTermDuration END DESC,
          CASE WHEN :sortBy = 'availability' THEN availabilityDate END DESC,
          CASE WHEN :sortBy = 'quantity' THEN quantity END DESC,
          updatedAt DESC
    """
    )
    /**
     * An empty string or an empty list turns a filter off. For categories, NULL IN () is 0 when
     * the list is empty, so the guard passes; for a non-empty list it is NULL, so category IN
     * applies. hasVideo only checks that videoUris is not the text '[]'. For sortBy, only the
     * matching CASE yields values; the other CASEs give NULL for every row and leave the order
     * unchanged. "price_low_high" sorts by price ascending with ties broken by updatedAt DESC, and
     * an unknown value falls back to updatedAt DESC. "rating" uses minimumTermDuration as a second
     * key, only for rows with a minimumTermUnit.
     */
    fun searchProductsAdvanced(
        query: String = "",
        categories: List<String> = emptyList(),
        minPrice: Double? = null,
        maxPrice: Double? = null,
        region: String = "",
        zone: String = "",
        woreda: String = "",
        kebele: String = "",
        hasVideo: Boolean = false,
        minRating: Double? = null,
        onlyNegotiable: Boolean = false,
        onlyWithDelivery: Boolean = false,
        sortBy: String = "newest"
    ): Flow<List<ProductEntity>>

    /**
     * Snapshot counterpart of getAllActiveProducts.
     */
    @Query("SELECT * FROM products WHERE isActive = 1 ORDER BY updatedAt DESC")
    suspend fun getAllActiveProductsList(): List<ProductEntity>

    /**
     * Services are rows with isService = 1 in the same products table.
     */
    @Query("SELECT * FROM products WHERE isService = 1 AND isActive = 1 ORDER BY updatedAt DESC")
    fun getAllActiveServices(): Flow<List<ProductEntity>>

    /**
     * Filters on serviceCategory, not on category.
     */
    @Query("SELECT * FROM products WHERE serviceCategory = :category AND isService = 1 AND isActive = 1 ORDER BY updatedAt DESC")
    fun getServicesByCategory(category: String): Flow<List<ProductEntity>>

    /**
     * The provider is the owning userId.
     */
    @Query("SELECT * FROM products WHERE userId = :providerId AND isService = 1 AND isActive = 1 ORDER BY updatedAt DESC")
    fun getServicesByProvider(providerId: String): Flow<List<ProductEntity>>

    /**
     * Returns null for a non-service row with this id, unlike getProductById; isActive is not
     * checked.
     */
    @Query("SELECT * FROM products WHERE productId = :serviceId AND isService = 1")
    suspend fun getServiceById(serviceId: String): ProductEntity?

    @Query("UPDATE products SET averageRating = :rating, reviewCount = :reviewCount WHERE productId = :productId")
    suspend fun updateProductRating(productId: String, rating: Double, reviewCount: Int)

    /**
     * These queries never compare notifiedCount with notificationLimit; that comparison is left to
     * the caller.
     */
    @Query("UPDATE products SET notifiedCount = notifiedCount + 1 WHERE productId = :productId")
    suspend fun incrementNotificationCount(productId: String)

    @Query("UPDATE products SET notificationLimit = :newLimit WHERE productId = :productId")
    suspend fun updateNotificationLimit(productId: String, newLimit: Int)

    /**
     * Replaces any existing rows with clashing keys, for the whole list in a single call.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE) // allow overwriting
    suspend fun insertProducts(products: List<ProductEntity>)
}
