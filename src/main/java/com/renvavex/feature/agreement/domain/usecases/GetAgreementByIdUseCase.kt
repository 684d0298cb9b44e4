/*
 * Fetches one agreement by id from the injected repository and can be called like a function.
 */
package com.renvavex.feature.agreement.domain.usecases

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.repository.AgreementRepository
import javax.inject.Inject

class GetAgreementByIdUseCase @Inject constructor(
    private val repository: AgreementRepository
) {
    /**
     * The repository result, including null, is returned unchanged.
     */
    suspend operator fun invoke(id: String): Agreement? {
        return repository.getAgreementById(id)
    }
}
