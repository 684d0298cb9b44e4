/*
 * Declares how revenue records are accessed. The list queries return Flows that callers collect
 * for ongoing results. The period total, creation and deletion are suspend calls, each run once
 * from inside a coroutine.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Revenue
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing revenue records.
 */
interface RevenueRepository {

    //
    // Revenue Operations
    //
    fun getUserRevenue(userId: String): Flow<List<Revenue>>

    fun getRevenueInPeriod(
        startDate: Long,
        endDate: Long
    ): Flow<List<Revenue>>

    fun getRevenueByType(type: String): Flow<List<Revenue>>

    fun observeAllRevenue(): Flow<List<Revenue>>

    suspend fun getTotalRevenueInPeriod(
        userId: String,
        startDate: Long,
        endDate: Long
    ): Double

    suspend fun createRevenue(revenue: Revenue)

    suspend fun deleteRevenue(revenueId: String)
}
