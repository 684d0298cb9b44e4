/*
 * Room data-access interface for the price_info table. Suspend methods run one-shot inserts,
 * updates, deletes and lookups, while each method returning a Flow emits again after every write
 * to the table. Most reads filter on isCurrent = 1, so a row stays visible only while it is
 * flagged current. markPreviousPriceInfoAsNotCurrent clears that flag for a product, and
 * deleteOldPriceInfo later removes rows that are both non-current and older than a cutoff. If a
 * new current row is inserted without clearing the old one first, both rows stay current and both
 * appear in lists such as getCurrentPriceInfo.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.renvavex.core.database.entities.PriceInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PriceInfoDao {

    /**
     * REPLACE deletes any row whose primary or unique key clashes and then inserts this one, so
     * the call works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPriceInfo(priceInfo: PriceInfoEntity)

    @Update
    suspend fun updatePriceInfo(priceInfo: PriceInfoEntity)

    /**
     * Returns null when no row has this infoId; unlike the list queries, it does not check
     * isCurrent.
     */
    @Query("SELECT * FROM price_info WHERE infoId = :priceInfoId")
    suspend fun getPriceInfoById(priceInfoId: String): PriceInfoEntity?

    @Transaction
    @Query(
        """
        SELECT * FROM price_info 
        WHERE isCurrent = 1 
        ORDER BY publishDate DESC
    """
    )
    /**
     * Newest publishDate first.
     */
    fun getCurrentPriceInfo(): Flow<List<PriceInfoEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM price_info 
        WHERE isCurrent = 1 AND isPaid = 1
        ORDER BY publishDate DESC
    """
    )
    fun getPaidPriceInfo(): Flow<List<PriceInfoEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM price_info 
        WHERE productType LIKE '%' || :productType || '%' AND isCurrent = 1
        ORDER BY publishDate DESC
    """
    )
    /**
     * Substring match built from '%' || arg || '%': "teff" matches a productType of "white teff",
     * and SQLite LIKE ignores ASCII case by default.
     */
    fun getPriceInfoByProductType(productType: String): Flow<List<PriceInfoEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM price_info 
        WHERE regions LIKE '%' || :location || '%' AND isCurrent = 1
        ORDER BY publishDate DESC
    """
    )
    /**
     * regions is matched as plain text, so a location matches wherever it appears in the stored
     * value, including inside a longer name.
     */
    fun getPriceInfoByLocation(location: String): Flow<List<PriceInfoEntity>>

    @Transaction
    @Query(
        """
        SELECT * FROM price_info 
        WHERE isCurrent = 1
        AND (:productType IS NULL OR productType LIKE '%' || :productType || '%')
        AND (:location IS NULL OR regions LIKE '%' || :location || '%')
        AND (:minPrice IS NULL OR minPrice >= :minPrice)
        AND (:maxPrice IS NULL OR maxPrice <= :maxPrice)
        AND (:minRating IS NULL OR rating >= :minRating)
        AND (:producerName IS NULL OR producerName LIKE '%' || :producerName || '%')
        AND (:sellerName IS NULL OR sellerName LIKE '%' || :sellerName || '%')
        AND (:startDate IS NULL OR publishDate >= :startDate)
        AND (:endDate IS NULL OR publishDate <= :endDate)
        AND (:searchQuery IS NULL OR 
             productType LIKE '%' || :searchQuery || '%' OR 
             notes LIKE '%' || :searchQuery || '%' OR 
             producerName LIKE '%' || :searchQuery || '%' OR 
             sellerName LIKE '%' || :searchQuery || '%')
        ORDER BY publishDate DESC
    """
    )
    /**
     * Each filter is skipped when its argument is null, through its ":x IS NULL OR" guard, so a
     * call with no arguments returns the same rows as getCurrentPriceInfo. minPrice bounds the
     * row's minPrice and maxPrice bounds the row's maxPrice, so the whole stored range must fit:
     * with 100 and 200, a row spanning 90 to 150 is excluded. Both date bounds are inclusive.
     * searchQuery passes if any of four text columns contains it.
     */
    fun searchPriceInfo(
        productType: String? = null,
        location: String? = null,
        minPrice: Double? = null,
        maxPrice: Double? = null,
        minRating: Double? = null,
        producerName: String? = null,
        sellerName: String? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        searchQuery: String? = null
    ): Flow<List<PriceInfoEntity>>

    /**
     * Matches by infoId; an unknown id changes nothing and raises no error.
     */
    @Query("UPDATE price_info SET isPaid = :isPaid WHERE infoId = :priceInfoId")
    suspend fun updatePaymentStatus(priceInfoId: String, isPaid: Boolean)

    /**
     * Adds one to isDownloaded inside the UPDATE statement, so concurrent calls are not lost the
     * way a read, add and write from Kotlin could lose them.
     */
    @Query("UPDATE price_info SET isDownloaded = isDownloaded + 1 WHERE infoId = :priceInfoId")
    suspend fun incrementDownloadCount(priceInfoId: String)

    /**
     * Deletes only non-current rows strictly older than timestamp; current rows survive whatever
     * their age.
     */
    @Query("DELETE FROM price_info WHERE publishDate < :timestamp AND isCurrent = 0")
    suspend fun deleteOldPriceInfo(timestamp: Long)

    @Query("DELETE FROM price_info WHERE infoId = :priceInfoId")
    suspend fun deletePriceInfo(priceInfoId: String)

    /**
     * One entry per distinct productType string among current rows, in no guaranteed order.
     */
    @Query("SELECT DISTINCT productType FROM price_info WHERE isCurrent = 1")
    fun getAvailableProductTypes(): Flow<List<String>>

    /**
     * DISTINCT compares whole regions values, so two rows whose region strings differ give two
     * entries even when they overlap.
     */
    @Query("SELECT DISTINCT regions FROM price_info WHERE isCurrent = 1")
    fun getAvailableLocations(): Flow<List<String>>

    // Insert a list of price info, replacing existing rows
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPriceInfoList(priceInfoList: List<PriceInfoEntity>)

    /**
     * With LIMIT 1, the most recently updated current row wins if several rows for the product are
     * still flagged current; returns null if none is.
     */
    @Query(
        """
    SELECT * FROM price_info 
    WHERE productTemplate_id = :productId AND isCurrent = 1
    ORDER BY updated_at DESC LIMIT 1
"""
    )
    suspend fun getCurrentPriceForProduct(productId: String): PriceInfoEntity?
    @Query("UPDATE price_info SET isCurrent = 0 WHERE productTemplate_id = :productId AND isCurrent = 1")
    suspend fun markPreviousPriceInfoAsNotCurrent(productId: String)

    /**
     * Cheapest first by minPrice; category and region are both substring matches, and the result
     * is read once rather than observed.
     */
    @Query("""
        SELECT * FROM price_info 
    WHERE productType LIKE '%' || :category || '%'
    AND regions LIKE '%' || :region || '%'
    AND isCurrent = 1
    ORDER BY minPrice ASC
""")
    suspend fun getMarketPrices(category: String, region: String): List<PriceInfoEntity>



}
