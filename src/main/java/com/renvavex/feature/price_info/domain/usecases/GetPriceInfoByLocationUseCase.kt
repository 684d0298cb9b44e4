/*
 * Looks up price-info entries for a location through the repository, turning a null location into
 * an empty string first.
 */
package com.renvavex.feature.price_info.domain.usecases

import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.repository.PriceInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPriceInfoByLocationUseCase @Inject constructor(
    private val repository: PriceInfoRepository
) {
    /**
     * A null location matches every location.
     */
    suspend operator fun invoke(location: String?): Flow<List<PriceInfo>> {
        // The repository is called even when the location is null, so the matching rule lives
        // there.
        return repository.getPriceInfoByLocation(location ?: "")
    }
}
