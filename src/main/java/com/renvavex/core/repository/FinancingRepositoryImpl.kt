/*
 * Keeps financing requests in a local DAO-backed store and mirrors writes to the backend API. On
 * construction it launches a background fetch that inserts each returned request locally, and
 * readers only ever see data through the DAO's Flow mapped to domain objects. Writes call the API
 * first and touch the local store only after that call returns, so a thrown network error leaves
 * local data unchanged. Three private mappers convert between DTO, entity and domain forms; the
 * DTO mapper fills fields the backend lacks with defaults such as a 12-month term, a "User <id>"
 * name and the current time.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.FinancingRequestDao
import com.renvavex.core.database.entities.FinancingRequestEntity
import com.renvavex.core.domain.models.FinancingRequest
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.FinancingRequestDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One instance per injection graph, so the startup fetch in init runs once per graph rather than
 * once per caller.
 */
@Singleton
class FinancingRepositoryImpl @Inject constructor(
    private val financingRequestDao: FinancingRequestDao,
    private val apiService: ApiService
) : FinancingRepository {

    /**
     * The scope is created inline and not stored, so the fetch runs independently of any caller's
     * lifecycle and cannot be cancelled from this class.
     */
    init {
        // Initialize data from backend in background
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception, network or database, is swallowed so construction never fails; local
            // data then simply stays as it was.
            try {
                val response = apiService.getFinancingRequests()
                // A non-2xx response or a null body inserts nothing.
                if (response.isSuccessful) {
                    response.body()?.forEach { dto ->
                        financingRequestDao.insertFinancingRequest(dto.toEntity())
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun getFinancingRequests(): Flow<List<FinancingRequest>> {
        // Each emission from the DAO is converted list-wide.
        return financingRequestDao.getFinancingRequests().map { list -> list.map { it.toDomain() } }
    }

    /**
     * If the API call throws, the local status and updatedAt are never written.
     */
    override suspend fun updateFinancingRequestStatus(id: String, status: com.renvavex.core.domain.models.FinancingStatus) {
        // Network call
        apiService.updateFinancingStatus(id, mapOf("status" to status.name))
        
        // Local update
        financingRequestDao.updateFinancingRequestStatus(
            id = id,
            status = status.name,
            updatedAt = System.currentTimeMillis()
        )
    }

    override suspend fun proposeInterestRate(id: String, rate: Double) {
        // Network call
        apiService.proposeInterestRate(id, mapOf("rate" to rate))

        // Local update
        financingRequestDao.proposeInterestRate(
            id = id,
            rate = rate,
            status = "NEGOTIATING", // Auto-switch to negotiating
            updatedAt = System.currentTimeMillis()
        )
    }

    /**
     * A null requirementId is sent as an empty agreementId. The local insert happens only after
     * requestBankLoan returns a successful response, under the id the backend gave the request (so the
     * next fetch from the backend finds it instead of adding a second copy).
     */
    override suspend fun submitFinancingRequest(request: com.renvavex.core.domain.models.FinancingRequest) {
        // Network call
        val response = apiService.requestBankLoan(
            com.renvavex.core.network.models.LoanRequest(
                userId = request.borrowerId,
                agreementId = request.requirementId ?: "", // Use requirementId as agreementId
                amount = request.amountRequested,
                term = request.durationMonths,
                loanPurpose = request.purpose
            )
        )
        
        // Throwing here skips the local insert, so a rejected request is never stored; a 500 gives
        // "Loan request failed: 500".
        if (!response.isSuccessful) throw IllegalStateException("Loan request failed: ${response.code()}")

        // Local insert
        financingRequestDao.insertFinancingRequest(request.toEntity().copy(id = response.body()?.id ?: request.id))
    }

    // Mappers
    private fun FinancingRequestDto.toEntity() = FinancingRequestEntity(
        id = this.id,
        borrowerId = this.userId,
        borrowerName = "User ${this.userId}",
        requirementId = this.agreementId, // Map agreementId to requirementId
        amountRequested = this.amount,
        purpose = this.loanPurpose,
        durationMonths = this.term ?: 12,
        collateralDetails = null,
        status = try { com.renvavex.core.domain.models.FinancingStatus.valueOf(this.status).name } catch(e: Exception) { com.renvavex.core.domain.models.FinancingStatus.PENDING.name },
        bankInterestRate = this.bankInterestRate,
        bankTerms = null,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    )

    /**
     * Status strings that are not an exact FinancingStatus name map to PENDING instead of failing
     * the whole list.
     */
    private fun FinancingRequestEntity.toDomain() = com.renvavex.core.domain.models.FinancingRequest(
        id = this.id,
        borrowerId = this.borrowerId,
        borrowerName = this.borrowerName,
        requirementId = this.requirementId,
        amountRequested = this.amountRequested,
        purpose = this.purpose,
        durationMonths = this.durationMonths,
        collateralDetails = this.collateralDetails,
        status = try { com.renvavex.core.domain.models.FinancingStatus.valueOf(this.status) } catch(e: Exception) { com.renvavex.core.domain.models.FinancingStatus.PENDING },
        bankInterestRate = this.bankInterestRate,
        bankTerms = this.bankTerms,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )

    private fun com.renvavex.core.domain.models.FinancingRequest.toEntity() = FinancingRequestEntity(
        id = this.id,
        borrowerId = this.borrowerId,
        borrowerName = this.borrowerName,
        requirementId = this.requirementId,
        amountRequested = this.amountRequested,
        purpose = this.purpose,
        durationMonths = this.durationMonths,
        collateralDetails = this.collateralDetails,
        status = this.status.name,
        bankInterestRate = this.bankInterestRate,
        bankTerms = this.bankTerms,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}
