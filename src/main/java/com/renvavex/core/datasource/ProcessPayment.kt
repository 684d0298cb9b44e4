/*
 * Submits a payment of an amount for a stated purpose on a user's behalf.
 */
package com.renvavex.core.datasource

import com.renvavex.core.RetrofitClient
import com.renvavex.core.network.models.PaymentRequest

/**
 * Process a payment.
 */
suspend fun RemoteDataSourceImpl.processPayment(userId: String, amount: Double, purpose: String) {
    val request = PaymentRequest(userId, amount, purpose)
    // The call's reply is discarded, and the function returns nothing.
    RetrofitClient.apiService.processPayment(request)
}
