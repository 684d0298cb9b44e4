package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.PriceInfoFeeRequest

/**
 * Pay price info fee.
 */
suspend fun RemoteDataSourceImpl.payPriceInfoFee(userId: String, numberOfPages: Int) {
    // numberOfPages goes into the request as given, with no range check.
    val request = PriceInfoFeeRequest(userId, numberOfPages)
    RetrofitClient.apiService.payPriceInfoFee(request)
}
