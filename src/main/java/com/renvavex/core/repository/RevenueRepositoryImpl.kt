/*
 * Adapts a revenue DAO to the repository interface, converting stored rows to domain Revenue
 * objects on the way out and domain objects to entities on the way in. Query methods return flows
 * that re-map each emitted list, while writes and the period total are suspend calls passed
 * straight to the DAO. The injected DAO is the only state.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.RevenueDao
import com.renvavex.core.domain.models.Revenue
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RevenueRepositoryImpl @Inject constructor(
    private val revenueDao: RevenueDao
) : RevenueRepository {

    override fun getUserRevenue(userId: String): Flow<List<Revenue>> {
        // Each emission of the DAO flow is mapped element by element, so observers receive a
        // freshly converted list whenever the underlying query re-emits.
        return revenueDao.getUserRevenue(userId).map { revenues -> revenues.map { it.toDomain() } }
    }

    override fun getRevenueByType(type: String): Flow<List<Revenue>> {
        return revenueDao.getRevenueByType(type).map { revenues -> revenues.map { it.toDomain() } }
    }

    /**
     * The DAO aggregate is passed through as a plain Double; no rows in the period give 0.0.
     */
    override suspend fun getTotalRevenueInPeriod(userId: String, startDate: Long, endDate: Long): Double {
        return revenueDao.getTotalRevenueInPeriod(userId, startDate, endDate) ?: 0.0
    }

    override fun getRevenueInPeriod(startDate: Long, endDate: Long): Flow<List<Revenue>> {
        // Unlike the period total, this query takes no user id, so it covers every row the DAO
        // returns for the range.
        return revenueDao.getRevenueInPeriod(startDate, endDate).map { revenues -> revenues.map { it.toDomain() } }
    }

    override suspend fun createRevenue(revenue: Revenue) {
        revenueDao.insertRevenue(revenue.toEntity())
    }

    override suspend fun deleteRevenue(revenueId: String) {
        revenueDao.deleteRevenue(revenueId)
    }

    override fun observeAllRevenue(): Flow<List<Revenue>> {
        return revenueDao.observeAllRevenue().map { revenues -> revenues.map { it.toDomain() } }
    }
}
