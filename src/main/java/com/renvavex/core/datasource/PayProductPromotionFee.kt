package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.ProductPromotionRequest

/**
 * Pay product promotion fee.
 */
suspend fun RemoteDataSourceImpl.payProductPromotionFee(
    userId: String,
    productType: String,
    promotionType: String,
    duration: Int
) {
    // The first constructor parameter keeps its default value
    val request = ProductPromotionRequest(
        userId = userId,
        productType = productType,
        promotionType = promotionType,
        duration = duration
    )
    // Promotion type and duration reach the backend without any check here.
    val response = RetrofitClient.apiService.payProductPromotionFee(request)
    // A fee the backend does not confirm is an error, which safeApiCall reports as such.
    if (!response.isSuccessful) throw retrofit2.HttpException(response)
}
