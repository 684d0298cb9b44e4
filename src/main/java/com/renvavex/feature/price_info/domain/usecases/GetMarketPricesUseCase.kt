/*
 * Fetches market prices from the repository, optionally narrowed by category and region. It then
 * copies each returned item field by field into a PriceData model, keeping the list order.
 */
package com.renvavex.feature.price_info.domain.usecases

import com.renvavex.core.repository.PriceInfoRepository
import com.renvavex.feature.price_info.domain.models.PriceData
import javax.inject.Inject

class GetMarketPricesUseCase @Inject constructor(
    private val repository: PriceInfoRepository
) {
    /**
     * Both filters default to null, and the repository alone decides what a null filter matches.
     */
    suspend operator fun invoke(category: String? = null, region: String? = null): List<PriceData> {
        // Builds one PriceData per repository item, so an empty repository result gives an empty
        // list.
        return repository.getMarketPrices(category, region).map { priceInfo ->
            PriceData(
                id = priceInfo.id,
                productId = priceInfo.productId,
                productName = priceInfo.productName,
                price = priceInfo.price,
                currency = priceInfo.currency,
                location = priceInfo.location,
                productType = priceInfo.productType,
                description = priceInfo.description,
                isCurrent = priceInfo.isCurrent,
                validFrom = priceInfo.validFrom,
                validTo = priceInfo.validTo,
                isPaid = priceInfo.isPaid,
                downloadCount = priceInfo.downloadCount,
                createdAt = priceInfo.createdAt,
                updatedAt = priceInfo.updatedAt
            )
        }
    }
}
