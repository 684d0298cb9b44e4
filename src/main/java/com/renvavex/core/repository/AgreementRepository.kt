/*
 * Declares the agreement data contract: Flow-based lists per user or for all agreements, single
 * lookups that may return null, and suspend mutations for status, delivery, commission, loans,
 * escrow, ratings, signatures and deliverer assignment.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.Flow

interface AgreementRepository {
    fun getUserAgreements(userId: String): Flow<List<Agreement>>
    fun getAgreementsByUser(userId: String): Flow<List<Agreement>>
    fun getAllAgreements(): Flow<List<Agreement>>
    suspend fun getAgreementById(agreementId: String): Agreement?
    /**
     * The backend's copy, for an agreement this device doesn't hold; null when the backend can't give it.
     */
    suspend fun getRemoteAgreement(agreementId: String): Agreement?
    suspend fun updateAgreement(agreement: Agreement)
    suspend fun createAgreement(agreement: Agreement)
    suspend fun deleteAgreement(agreementId: String)
    /**
     * Returns a Result, so callers learn whether the sync for that user succeeded or failed by
     * checking the returned value.
     */
    suspend fun syncUserAgreements(userId: String): Result<Unit>
    suspend fun updateAgreementStatus(agreementId: String, status: String)
    suspend fun updateDeliveryStatus(agreementId: String, status: String)
    suspend fun updateCommission(agreementId: String, commission: Double)
    suspend fun updateAgreementLoanRequested(agreementId: String, requested: Boolean)
    /**
     * The Result wraps a Boolean, so whether the call succeeded and the Boolean it carries are
     * separate outcomes for the caller to check.
     */
    suspend fun requestLoanForAgreement(agreementId: String, amount: Double): Result<Boolean>
    suspend fun setupEscrow(agreementId: String, amount: Double)
    suspend fun releaseEscrow(agreementId: String)
    suspend fun cancelEscrow(agreementId: String)
    /**
     * Each rating is nullable so a category can be left unrated, while comments must always be a
     * non-null String.
     */
    suspend fun submitRatings(agreementId: String, quality: Int?, delivery: Int?, supplier: Int?, comments: String)
    suspend fun signAgreementAsSupplier(agreementId: String)
    suspend fun signAgreementAsBuyer(agreementId: String)
    suspend fun assignDeliverer(agreementId: String, delivererId: String)
}
