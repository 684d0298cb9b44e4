/*
 * Implements the PaymentGateway contract for the CBE provider. In the mock flavor, when either
 * literal mock config value is set, initiatePayment simulates a charge against the current user's
 * telebirrBalance and returns Success at once. Otherwise it signs a request built from config, a
 * seconds timestamp and a fresh nonce, calls CbeBirrApiService, and maps the response or any
 * non-cancellation exception onto PaymentResult. verifyPayment works the same way but has no
 * simulated path, so it always calls the API.
 */
package com.renvavex.feature.payment.data.gateway

import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.payment.data.api.CbeBirrApiService
import com.renvavex.feature.payment.data.api.CbeBirrInitRequest
import com.renvavex.feature.payment.data.api.CbeBirrQueryRequest
import com.renvavex.feature.payment.data.config.CbeBirrConfig
import com.renvavex.feature.payment.data.security.CbeBirrSecurity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class CBEPaymentGateway @Inject constructor(
    private val apiService: CbeBirrApiService,
    private val config: CbeBirrConfig,
    private val userRepository: UserRepository
) : PaymentGateway {
    override fun getProvider(): PaymentProvider = PaymentProvider.CBE

    override suspend fun initiatePayment(
        transactionId: String,
        amount: Double,
        metadata: Map<String, Any>?
    ): PaymentResult {
        // Detection logic: If we are in mock flavor AND using mock config values
        if (FlavorConfig.isMock && (config.appId == "RENVAVEX_CBE_APP" || config.shortCode == "RENVAVEX_CBE_SHORT")) {
            delay(1000) // Simulate network latency
            
            val currentUser = userRepository.getCurrentUser()
            if (currentUser == null) {
                return PaymentResult.Failure("Payment failed: User not logged in.")
            }
            
            // Check CBE Birr balance (using telebirrBalance field in User model for simulation)
            if (currentUser.telebirrBalance < amount) {
                return PaymentResult.Failure(
                    "Payment failed: Insufficient CBE Birr balance. Required: ETB $amount, Available: ETB ${currentUser.telebirrBalance}."
                )
            }
            
            // Deduct balance
            val updatedUser = currentUser.copy(telebirrBalance = currentUser.telebirrBalance - amount)
            // The reduced balance is saved before Success is returned, and no Pending or
            // verification step follows, unlike the live branch.
            userRepository.updateUser(updatedUser)
            
            return PaymentResult.Success(
                transactionId = transactionId,
                message = "CBE Birr Mock: Success (Deducted ETB $amount from CBE Wallet)"
            )
        }

        return try {
            // Integer division drops milliseconds, e.g. 1234567 ms gives "1234".
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val nonce = CbeBirrSecurity.generateNonce()
            
            // Format amount to 2 decimal places for signature consistency
            val formattedAmount = String.format(Locale.US, "%.2f", amount)
            
            // Canonical string: appId=...&amount=...&outTradeNo=...&timestamp=...&nonce=...
            val canonicalString = "appId=${config.appId}&amount=$formattedAmount&outTradeNo=$transactionId&timestamp=$timestamp&nonce=$nonce"
            // The appKey enters only the signature and is not placed in the request; any change to
            // field order or formatting changes the string that is signed.
            val signature = CbeBirrSecurity.generateSignature(canonicalString, config.appKey)

            // timestamp, nonce and sign are the exact values used in the canonical string, so they
            // must not be regenerated between signing and sending.
            val request = CbeBirrInitRequest(
                appId = config.appId,
                amount = amount,
                outTradeNo = transactionId,
                shortCode = config.shortCode,
                notifyUrl = config.notifyUrl,
                timestamp = timestamp,
                nonce = nonce,
                sign = signature
            )

            val response = apiService.initiatePayment(request)
            // Both checks must pass: an HTTP 200 whose body code is "500" or missing still ends in
            // Failure.
            if (response.isSuccessful && response.body()?.code == "200") {
                val payUrl = response.body()?.data?.payUrl
                if (payUrl != null) {
                    PaymentResult.Pending(transactionId = transactionId, paymentUrl = payUrl)
                } else {
                    PaymentResult.Failure("CBE Birr: Payment URL not found in response")
                }
            } else {
                PaymentResult.Failure("CBE Birr API Error: ${response.body()?.msg ?: response.message()}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception is turned into a Failure; cancellation is rethrown.
            PaymentResult.Failure("CBE Birr Error: ${e.message}")
        }
    }

    override suspend fun verifyPayment(transactionId: String): PaymentResult {
        return try {
            // Whole seconds since the epoch, as initiatePayment sends them.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val nonce = CbeBirrSecurity.generateNonce()

            // Canonical string: appId=...&outTradeNo=...&timestamp=...&nonce=...
            val canonicalString = "appId=${config.appId}&outTradeNo=$transactionId&timestamp=$timestamp&nonce=$nonce"
            val signature = CbeBirrSecurity.generateSignature(canonicalString, config.appKey)

            val request = CbeBirrQueryRequest(
                appId = config.appId,
                outTradeNo = transactionId,
                timestamp = timestamp,
                nonce = nonce,
                sign = signature
            )

            val response = apiService.queryPaymentStatus(request)
            if (response.isSuccessful && response.body()?.code == "200") {
                // Only the exact strings "SUCCESS" and "FAILED" are final. Any other status, e.g.
                // "PROCESSING", gives Pending with paymentUrl "CBE Birr Status: PROCESSING", and a
                // null status gives "CBE Birr Status: PENDING".
                when (response.body()?.data?.status) {
                    "SUCCESS" -> PaymentResult.Success(transactionId = transactionId, message = "Payment verified via CBE Birr")
                    "FAILED" -> PaymentResult.Failure("Payment failed via CBE Birr")
                    else -> PaymentResult.Pending(transactionId = transactionId, paymentUrl = "CBE Birr Status: ${response.body()?.data?.status ?: "PENDING"}")
                }
            } else {
                PaymentResult.Failure("CBE Birr Verify Error: ${response.body()?.msg ?: response.message()}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PaymentResult.Failure("CBE Birr Verification Error: ${e.message}")
        }
    }
}
