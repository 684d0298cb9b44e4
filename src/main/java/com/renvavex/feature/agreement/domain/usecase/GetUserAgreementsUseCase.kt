/*
 * Returns the repository's Flow of a user's agreements unchanged, so callers collect updates
 * directly from it.
 */
package com.renvavex.feature.agreement.domain.usecase

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.repository.AgreementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserAgreementsUseCase @Inject constructor(
    private val agreementRepository: AgreementRepository
) {
    operator fun invoke(userId: String): Flow<List<Agreement>> {
        return agreementRepository.getUserAgreements(userId)
    }
}
