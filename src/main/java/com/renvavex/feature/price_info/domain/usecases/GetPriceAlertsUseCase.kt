package com.renvavex.feature.price_info.domain.usecases

import com.renvavex.feature.price_info.domain.models.PriceAlert
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetPriceAlertsUseCase @Inject constructor() {

    // Always yields a single empty list of alerts
    suspend operator fun invoke(): Flow<List<PriceAlert>> {
        // The flow completes after this one emission, so collectors receive no later updates.
        return flowOf(emptyList())
    }
}
