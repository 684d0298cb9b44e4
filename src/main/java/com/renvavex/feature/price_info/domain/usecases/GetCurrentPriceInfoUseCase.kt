/*
 * Hands back the repository's flow of current price-info entries unchanged, with no filtering or
 * mapping added here.
 */
package com.renvavex.feature.price_info.domain.usecases

import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.repository.PriceInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCurrentPriceInfoUseCase @Inject constructor(
    private val repository: PriceInfoRepository
) {
    operator fun invoke(): Flow<List<PriceInfo>> = repository.getCurrentPriceInfo()
}
