/*
 * Records a download of one price-info entry by having the repository raise its download count,
 * and reports the outcome as one Result in a cold flow.
 */
package com.renvavex.feature.price_info.domain.usecases

import com.renvavex.core.repository.PriceInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadPriceInfoUseCase @Inject constructor(
    private val repository: PriceInfoRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection increments the count again.
     */
    operator fun invoke(priceInfoId: String): Flow<Result<Boolean>> = flow {
        val result: Result<Boolean> = try {
            repository.incrementDownloadCount(priceInfoId)
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }
}
