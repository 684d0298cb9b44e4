/*
 * Connects the shared payment gateway contract to an M-Pesa STK push flow. initiatePayment gets an
 * access token, builds a signed push request and, if the push is accepted, saves the returned
 * checkout id under the transaction id in PreferencesManager. verifyPayment gets a new token,
 * reads that id back and queries the push status. The saved checkout id is the only state the two
 * calls share, so verification works only after a successful initiation for the same transaction
 * id. Every outcome is returned as a PaymentResult, except coroutine cancellation, which is
 * rethrown.
 */
package com.renvavex.feature.payment.data.gateway

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.feature.payment.data.api.MpesaApiService
import com.renvavex.feature.payment.data.api.MpesaStkPushRequest
import com.renvavex.feature.payment.data.api.MpesaStkQueryRequest
import com.renvavex.feature.payment.data.config.MpesaConfig
import com.renvavex.feature.payment.data.security.MpesaSecurity
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull

class MpesaPaymentGateway @Inject constructor(
    private val apiService: MpesaApiService,
    private val config: MpesaConfig,
    private val preferencesManager: PreferencesManager
) : PaymentGateway {

    override fun getProvider(): PaymentProvider = PaymentProvider.MPESA

    override suspend fun initiatePayment(
        transactionId: String,
        amount: Double,
        metadata: Map<String, Any>?
    ): PaymentResult {
        return try {
            // 1. Authenticate
            val credentials = MpesaSecurity.encodeCredentials(config.consumerKey, config.consumerSecret)
            // A token is requested on every call with no caching, so initiation and verification
            // each make their own auth round trip before the real request.
            val authResponse = apiService.getAccessToken(credentials)
            
            if (!authResponse.isSuccessful || authResponse.body() == null) {
                return PaymentResult.Failure("M-Pesa Authentication Failed")
            }
            // body() was checked for null just above, and the header value is the raw access token
            // with a "Bearer " prefix.
            val token = "Bearer ${authResponse.body()!!.accessToken}"
            
            // 2. Prepare STK Push Request
            val timestamp = MpesaSecurity.generateTimestamp()
            // The password is built from the same timestamp that goes into the request, so the
            // timestamp is generated once and reused for both.
            val password = MpesaSecurity.generatePassword(config.businessShortCode, config.passKey, timestamp)
            
            // Null metadata, a missing key or a value that is not a String all give an empty
            // string, which leads to the Failure below.
            val phone = metadata?.get("phoneNumber") as? String ?: ""
            
            val formattedPhone = if (phone.isNotEmpty()) {
                // Every plus sign is removed, then a leading 0 is replaced: "+251911000000"
                // becomes "251911000000" and "0911000000" becomes "251911000000". Any other form
                // passes through unchanged.
                var normalized = phone.replace("+", "")
                if (normalized.startsWith("0")) normalized = "251" + normalized.substring(1)
                normalized
            } else {
                return PaymentResult.Failure("M-Pesa phone number not provided")
            }

            val stkRequest = MpesaStkPushRequest(
                businessShortCode = config.businessShortCode,
                password = password,
                timestamp = timestamp,
                amount = amount.toInt(),
                partyA = formattedPhone,
                partyB = config.businessShortCode,
                phoneNumber = formattedPhone,
                callBackURL = config.callbackUrl,
                accountReference = transactionId.take(12),
                transactionDesc = "Renvavex Payment"
            )
            
            val stkResponse = apiService.initiateStkPush(token, stkRequest)
            
            if (stkResponse.isSuccessful && stkResponse.body() != null) {
                val stkData = stkResponse.body()!!
                // The checkout id is saved only when responseCode is "0", because verifyPayment
                // has nothing to query without it.
                if (stkData.responseCode == "0") {
                    // Save checkoutRequestId for later verification
                    preferencesManager.saveMpesaCheckoutId(transactionId, stkData.checkoutRequestId)
                    
                    PaymentResult.Pending(
                        transactionId = transactionId,
                        paymentUrl = null
                    )
                } else {
                    PaymentResult.Failure("M-Pesa Push Failed: ${stkData.responseDescription}")
                }
            } else {
                // This branch covers a non-2xx status or an empty body, and the message is the
                // HTTP status message.
                PaymentResult.Failure("M-Pesa API Error: ${stkResponse.message()}")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not turned into a Failure. This catch must come
            // before the Exception catch because CancellationException is an Exception subtype.
            throw e
        } catch (e: Exception) {
            // A null exception message appears in the result as "null".
            PaymentResult.Failure("M-Pesa Error: ${e.message}")
        }
    }

    override suspend fun verifyPayment(transactionId: String): PaymentResult {
        return try {
            // 1. Get Auth Token
            val credentials = MpesaSecurity.encodeCredentials(config.consumerKey, config.consumerSecret)
            val authResponse = apiService.getAccessToken(credentials)
            if (!authResponse.isSuccessful || authResponse.body() == null) {
                return PaymentResult.Failure("M-Pesa Authentication Failed")
            }
            val token = "Bearer ${authResponse.body()!!.accessToken}"

            // 2. Get CheckoutRequestId (Stored during initiation)
            val checkoutRequestId = preferencesManager.getMpesaCheckoutId(transactionId).firstOrNull()
            if (checkoutRequestId.isNullOrEmpty()) {
                return PaymentResult.Failure("Registration not found for this transaction. Cannot verify.")
            }

            // 3. Prepare Query Request
            val timestamp = MpesaSecurity.generateTimestamp()
            // A fresh timestamp and password are made for the query, separate from the ones used
            // at initiation.
            val password = MpesaSecurity.generatePassword(config.businessShortCode, config.passKey, timestamp)
            val queryRequest = MpesaStkQueryRequest(
                businessShortCode = config.businessShortCode,
                password = password,
                timestamp = timestamp,
                checkoutRequestId = checkoutRequestId
            )

            // 4. Query Status
            val queryResponse = apiService.queryStkStatus(token, queryRequest)
            if (queryResponse.isSuccessful && queryResponse.body() != null) {
                val result = queryResponse.body()!!
                // Only resultCode "0" counts as Success. Any other code becomes a Failure that
                // carries both the description and the code.
                if (result.resultCode == "0") {
                    PaymentResult.Success(transactionId = transactionId, message = "Payment successful")
                } else {
                    PaymentResult.Failure("M-Pesa Status: ${result.resultDesc} (Code: ${result.resultCode})")
                }
            } else {
                PaymentResult.Failure("M-Pesa Query Error: ${queryResponse.message()}")
            }
        } catch (e: CancellationException) {
            // Same ordering rule as in initiatePayment: cancellation is rethrown, not reported.
            throw e
        } catch (e: Exception) {
            PaymentResult.Failure("M-Pesa Verification Error: ${e.message}")
        }
    }
}
