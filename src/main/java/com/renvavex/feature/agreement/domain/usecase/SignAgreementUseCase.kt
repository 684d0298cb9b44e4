/*
 * Records a signature from either party, then re-reads the agreement so the caller gets its signed
 * state. Errors and a missing agreement both come back as failure Results.
 */
package com.renvavex.feature.agreement.domain.usecase

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.NotificationRepository
import javax.inject.Inject

class SignAgreementUseCase @Inject constructor(
    private val repository: AgreementRepository,
    private val notificationRepository: NotificationRepository
) {
    suspend operator fun invoke(
        agreementId: String,
        asBuyer: Boolean
    ): Result<Agreement> {
        return try {
            // The flag chooses which party's signature is recorded, with false meaning the
            // supplier.
            if (asBuyer) {
                repository.signAgreementAsBuyer(agreementId)
            } else {
                repository.signAgreementAsSupplier(agreementId)
            }

            // Fetch the agreement after signing
            val updatedAgreement = repository.getAgreementById(agreementId)

            // A null reload after signing is turned into a failure Result instead of a success
            // holding null.
            if (updatedAgreement != null) {
                Result.success(updatedAgreement)
            } else {
                Result.failure(Exception("Agreement not found after signing"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
