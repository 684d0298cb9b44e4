/*
 * Adapts the price-record DAO to the domain repository, turning stored entities into PriceInfo on
 * reads and PriceInfo into entities on writes. Reads are either one-shot suspend calls or Flows
 * whose every emitted list is mapped element by element. createPriceInfo and markAsCurrent first
 * ask the DAO to clear earlier records of the same productId, then write the given record with
 * isCurrent set to true. Other writes and counters pass their arguments straight to the DAO.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.PriceInfoDao
import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PriceInfoRepositoryImpl @Inject constructor(
    private val priceInfoDao: PriceInfoDao
) : PriceInfoRepository {

    override suspend fun getMarketPrices(category: String?, region: String?): List<PriceInfo> {
        // A null category or region reaches the DAO as an empty string, so the query never
        // receives null for these two arguments.
        return priceInfoDao.getMarketPrices(category.orEmpty(), region.orEmpty()).map { it.toDomain() }
    }

    override suspend fun getPriceInfoById(priceInfoId: String): PriceInfo? {
        return priceInfoDao.getPriceInfoById(priceInfoId)?.toDomain()
    }

    /**
     * Mapping runs again on each list the DAO Flow emits, so collectors see domain objects for
     * every change.
     */
    override fun getCurrentPriceInfo(): Flow<List<PriceInfo>> =
        priceInfoDao.getCurrentPriceInfo().map { entities -> entities.map { it.toDomain() } }

    override suspend fun getCurrentPriceForProduct(productId: String): PriceInfo? {
        return priceInfoDao.getCurrentPriceForProduct(productId)?.toDomain()
    }

    override suspend fun getPriceInfoByLocation(location: String): Flow<List<PriceInfo>> =
        priceInfoDao.getPriceInfoByLocation(location).map { entities -> entities.map { it.toDomain() } }

    override suspend fun getPriceInfoByProductType(productType: String): Flow<List<PriceInfo>> =
        priceInfoDao.getPriceInfoByProductType(productType).map { entities -> entities.map { it.toDomain() } }

    /**
     * Every filter field goes to the DAO unchanged, unlike getMarketPrices, which replaces nulls
     * with empty strings.
     */
    override fun searchPriceInfo(filter: PriceInfoFilter): Flow<List<PriceInfo>> =
        priceInfoDao.searchPriceInfo(
            productType = filter.productType,
            location = filter.location,
            minPrice = filter.minPrice,
            maxPrice = filter.maxPrice,
            minRating = filter.minRating,
            producerName = filter.producerName,
            sellerName = filter.sellerName,
            startDate = filter.startDate,
            endDate = filter.endDate,
            searchQuery = filter.searchQuery
        ).map { entities -> entities.map { it.toDomain() } }

    override suspend fun createPriceInfo(priceInfo: PriceInfo) {
        // Only one record per product may be current: the new one replaces the previous ones.
        priceInfoDao.markPreviousPriceInfoAsNotCurrent(priceInfo.productId)
        // The flag is forced to true whatever the incoming PriceInfo carries, and it is written
        // only after earlier records were cleared.
        priceInfoDao.insertPriceInfo(priceInfo.toEntity().copy(isCurrent = true))
    }

    override suspend fun insertPriceInfoList(priceInfoList: List<PriceInfo>) {
        // Unlike createPriceInfo, this keeps each record's isCurrent as mapped and clears no
        // earlier records.
        priceInfoDao.insertPriceInfoList(priceInfoList.map { it.toEntity() })
    }

    override suspend fun updatePriceInfo(priceInfo: PriceInfo) {
        priceInfoDao.updatePriceInfo(priceInfo.toEntity())
    }
    
    override suspend fun markAsCurrent(priceInfo: PriceInfo) {
        priceInfoDao.markPreviousPriceInfoAsNotCurrent(priceInfo.productId)
        // Same two steps as createPriceInfo, but updates an existing row rather than inserting a
        // new one.
        priceInfoDao.updatePriceInfo(priceInfo.toEntity().copy(isCurrent = true))
    }

    override suspend fun incrementDownloadCount(priceInfoId: String) {
        priceInfoDao.incrementDownloadCount(priceInfoId)
    }

    override suspend fun updatePaymentStatus(priceInfoId: String, isPaid: Boolean) {
        priceInfoDao.updatePaymentStatus(priceInfoId, isPaid)
    }

    override suspend fun deletePriceInfo(priceInfoId: String) {
        priceInfoDao.deletePriceInfo(priceInfoId)
    }

    override suspend fun deleteOldPriceInfo(timestamp: Long) {
        priceInfoDao.deleteOldPriceInfo(timestamp)
    }
}
