/*
 * Passes a PriceInfoFilter to the repository's search and returns its flow of matching entries
 * unchanged. All filtering rules live in the repository.
 */
package com.renvavex.feature.price_info.domain.usecases

import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.core.repository.PriceInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchPriceInfoUseCase @Inject constructor(
    private val repository: PriceInfoRepository
) {
    operator fun invoke(filter: PriceInfoFilter): Flow<List<PriceInfo>> =
        repository.searchPriceInfo(filter)
}
