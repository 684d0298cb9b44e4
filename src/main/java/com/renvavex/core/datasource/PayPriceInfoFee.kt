package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.PriceInfoFeeRequest

/**
 * Pay price info fee.
 */
suspend fun RemoteDataSourceImpl.payPriceInfoFee(userId: String, numberOfPages: Int) {
    // numberOfPages goes into the request as given, with no range check.
    val request = PriceInfoFeeRequest(userId, numberOfPages)
    val response = RetrofitClient.apiService.payPriceInfoFee(request)
    // A fee the backend does not confirm is an error, which safeApiCall reports as such.
    if (!response.isSuccessful) throw retrofit2.HttpException(response)
}
