/*
 * Declares financing request operations: a Flow of all requests, plus suspend calls to submit a
 * request, set its FinancingStatus and propose a Double interest rate, with the last two addressed
 * by request id.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.FinancingRequest
import com.renvavex.core.domain.models.FinancingStatus
import kotlinx.coroutines.flow.Flow

interface FinancingRepository {
    fun getFinancingRequests(): Flow<List<FinancingRequest>>
    suspend fun submitFinancingRequest(request: FinancingRequest)
    suspend fun updateFinancingRequestStatus(id: String, status: com.renvavex.core.domain.models.FinancingStatus)
    suspend fun proposeInterestRate(id: String, rate: Double)
}
