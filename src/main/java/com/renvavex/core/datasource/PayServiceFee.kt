package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.ServiceFeeRequest

/**
 * Pay a service fee.
 */
suspend fun RemoteDataSourceImpl.payServiceFee(userId: String, amount: Double) {
    // amount is a Double, so decimal sums may not be represented exactly.
    val request = ServiceFeeRequest(userId, amount)
    val response = RetrofitClient.apiService.payServiceFee(request)
    // A fee the backend does not confirm is an error, which safeApiCall reports as such.
    if (!response.isSuccessful) throw retrofit2.HttpException(response)
}
