/*
 * Declares the operations a price data store must offer: writes and deletions of single or many
 * entries, one-off lookups, and queries returned as Flow so that callers can observe changing
 * lists.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.models.PriceInfoFilter
import kotlinx.coroutines.flow.Flow

interface PriceInfoRepository {
    suspend fun createPriceInfo(priceInfo: PriceInfo)
    
    suspend fun updatePriceInfo(priceInfo: PriceInfo)
    
    suspend fun insertPriceInfoList(priceInfoList: List<PriceInfo>)
    
    suspend fun deletePriceInfo(priceInfoId: String)
    
    suspend fun deleteOldPriceInfo(timestamp: Long)
    
    suspend fun getPriceInfoById(priceInfoId: String): PriceInfo?
    
    fun getCurrentPriceInfo(): Flow<List<PriceInfo>>
    
    /**
     * These two are suspend yet return a Flow, so a coroutine is needed just to obtain the stream,
     * unlike getCurrentPriceInfo and searchPriceInfo.
     */
    suspend fun getPriceInfoByLocation(location: String): Flow<List<PriceInfo>>
    
    suspend fun getPriceInfoByProductType(productType: String): Flow<List<PriceInfo>>
    
    /**
     * Both filters default to null, so callers may give either, both or neither.
     */
    suspend fun getMarketPrices(
        category: String? = null,
        region: String? = null
    ): List<PriceInfo>

    suspend fun updatePaymentStatus(priceInfoId: String, isPaid: Boolean)

    suspend fun incrementDownloadCount(priceInfoId: String)

    suspend fun markAsCurrent(priceInfo: PriceInfo)

    suspend fun getCurrentPriceForProduct(productId: String): PriceInfo?

    fun searchPriceInfo(filter: PriceInfoFilter): Flow<List<PriceInfo>>
}
