package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.ServiceFeeRequest

/**
 * Pay a service fee.
 */
suspend fun RemoteDataSourceImpl.payServiceFee(userId: String, amount: Double) {
    // amount is a Double, so decimal sums may not be represented exactly.
    val request = ServiceFeeRequest(userId, amount)
    RetrofitClient.apiService.payServiceFee(request)
}
