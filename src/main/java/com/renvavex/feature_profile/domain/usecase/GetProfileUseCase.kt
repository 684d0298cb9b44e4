/*
 * Injectable use case that holds a ProfileRepository and exposes a suspending invoke that takes an
 * id and returns Unit.
 */
package com.renvavex.feature_profile.domain.usecase

import com.renvavex.feature_profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetProfileUseCase @Inject constructor(
    private val repository: ProfileRepository
) {
    /**
     * The operator modifier lets callers write useCase(id), but only from a coroutine or another
     * suspend function.
     */
    suspend operator fun invoke(id: String) {
    }
}
