package com.renvavex.feature.payment.data.gateway

import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.payment.data.api.PreOrderBizContent
import com.renvavex.feature.payment.data.api.QueryBizContent
import com.renvavex.feature.payment.data.api.TelebirrApiService
import com.renvavex.feature.payment.data.api.TelebirrPreOrderRequest
import com.renvavex.feature.payment.data.api.TelebirrQueryRequest
import com.renvavex.feature.payment.data.api.TelebirrTokenRequest
import com.renvavex.feature.payment.data.config.TelebirrConfig
import com.renvavex.feature.payment.data.security.TelebirrSignatureUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * # TelebirrPaymentGateway
 * * Concrete implementation of [PaymentGateway] that integrates with the **Telebirr Fabric Platform**.
 * * This gateway handles:
 * 1. **Request Signing:** Generates SHA256WithRSA signatures for request bodies and the app checkout string.
 * 2. **Session Management:** Exchanges App Credentials for a temporary Fabric Token.
 * 3. **Deep Linking:** Generates 'PrepayID' strings to trigger the external Telebirr App.
 * 4. **Verification:** Polls the API to confirm final transaction status.
 * * @property config [TelebirrConfig] Holds sensitive credentials (Keys, AppIDs).
 * @property apiService Retrofit interface handling the HTTP calls to the Telebirr Payment Gateway.
 */
class TelebirrPaymentGateway @Inject constructor(
    private val apiService: TelebirrApiService,
    private val config: TelebirrConfig,
    private val userRepository: UserRepository

) : PaymentGateway {

    // The provider identifier used by the Factory to route requests to this specific class.
    override fun getProvider(): PaymentProvider = PaymentProvider.TELEBIRR

    // ==========================================
    // 2. INITIATE PAYMENT (PREORDER FLOW)
    // ==========================================
    /**
     * Orchestrates the 3-step Telebirr payment initiation process:
     * 1. Auth Token Request -> 2. Create PrepayID -> 3. Sign Response for App.
     *
     * @param transactionId The Unique Renvavex Order Reference.
     * @param amount The total amount in ETB (Fractional part handled by string formatting).
     * @param metadata Additional payment metadata.
     * @return [PaymentResult.Pending] containing the signed payload string to launch the Telebirr App.
     */
    override suspend fun initiatePayment(
        transactionId: String,
        amount: Double,
        metadata: Map<String, Any>?
    ): PaymentResult {

        // --- SAFETY CHECK: MOCK MODE (ETB 10,000 WALLET) ---
        if (FlavorConfig.isMock) {

            // 1. Simulate Network Delay
            delay(1000L)

            // 2. Fetch Current User
            val user = userRepository.getCurrentUser()

            // With no current user nothing is deducted, yet the mock still reports Success below.
            if (user != null) {
                // 3. Deduct from ETB 10,000 Starter Balance
                // If balance is 0 (new user), give them ETB 10,000 first
                val currentBalance = if (user.telebirrBalance <= 0.0) 10000.0 else user.telebirrBalance

                // Deduct Payment
                val newBalance = currentBalance - amount

                // Save Updated User State
                userRepository.updateUser(
                    user.copy(
                        telebirrBalance = newBalance.coerceAtLeast(0.0)
                    )
                )
            }

            // 4. Return "Success" to UI so Checkout Completes
            return PaymentResult.Success(
                transactionId = transactionId,
                message = "Fabric API Mock: Success (Deducted ETB $amount from Telebirr Wallet)"
            )
        }

        // The placeholder literal or an empty key stops here, before any token request is made.
        if (config.privateKey == "PASTE_YOUR_MERCHANT_PRIVATE_KEY_HERE" || config.privateKey.isEmpty()) {
            return PaymentResult.Failure("Invalid Private Key: Merchant key is not configured")
        }

        try {
            // --- STEP 1: GET FABRIC TOKEN ---
            // Create a session bearer token for the merchant account
            val appId = config.appId
            val appKey = config.appKey

            val tokenRequest = TelebirrTokenRequest(appKey = appKey)
            val tokenResponse = apiService.getFabricToken(appId, tokenRequest)

            // A 2xx response is not enough; the body code must also be the string "0", otherwise
            // the call is treated as failed.
            if (!tokenResponse.isSuccessful || tokenResponse.body()?.code != "0") {
                val msg = tokenResponse.body()?.msg ?: "Unknown"
                return PaymentResult.Failure("Fabric Token Error: $msg")
            }

            // A successful token response without a token is still a Failure, so the preorder is
            // never sent unauthenticated.
            val token = tokenResponse.body()?.data?.token ?: return PaymentResult.Failure("Token is null")

            // --- STEP 2: CREATE PREORDER (PAYMENT.PREORDER) ---
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            // A UUID without dashes gives a 32-character hex nonce, reused below for the app
            // checkout signature.
            val nonceStr = UUID.randomUUID().toString().replace("-", "")
            // Locale.US keeps a dot decimal separator on every device, e.g. 1234.5 becomes
            // "1234.50"; a comma here would break the signature the server recomputes.
            val fullTotal = String.format(Locale.US, "%.2f", amount)

            val bizContent = PreOrderBizContent(
                appid = appId,
                merch_code = config.shortCode,
                merch_order_id = transactionId,
                title = "Renvavex Payment",
                total_amount = fullTotal,
                payee_identifier = config.shortCode,
                notify_url = config.notifyUrl,
                redirect_url = "renvavex://payment/success" // Deep link to bring user back after pay
            )

            // Build Parameters for Signature
            val signParams = mapOf(
                "appid" to bizContent.appid,
                "merch_code" to bizContent.merch_code,
                "merch_order_id" to bizContent.merch_order_id,
                "notify_url" to bizContent.notify_url,
                "title" to bizContent.title,
                "total_amount" to bizContent.total_amount,
                "trans_currency" to bizContent.trans_currency,
                "timeout_express" to bizContent.timeout_express,
                "trade_type" to bizContent.trade_type,
                "business_type" to bizContent.business_type,
                "payee_identifier" to bizContent.payee_identifier,
                "payee_identifier_type" to bizContent.payee_identifier_type,
                "payee_type" to bizContent.payee_type,
                "redirect_url" to bizContent.redirect_url,
                "timestamp" to timestamp,
                "nonce_str" to nonceStr,
                "method" to "payment.preorder",
                "version" to "1.0"
            )

            // The timestamp and nonce signed here are the same values placed in the request
            // envelope, so both sides sign identical input.
            val signString = TelebirrSignatureUtil.getSignString(signParams)
            // sign returns null when signing fails, which becomes a Failure rather than an
            // unsigned request.
            val sign = TelebirrSignatureUtil.sign(signString, config.privateKey) ?: return PaymentResult.Failure("Invalid Private Key: Signature Generation Failed")

            val preOrderRequest = TelebirrPreOrderRequest(
                timestamp = timestamp,
                nonce_str = nonceStr,
                biz_content = bizContent,
                sign = sign
            )

            // The fabric token from step 1 authorises this call; the signature alone does not.
            val preOrderResponse = apiService.createPreOrder(appId, token, preOrderRequest)

            // Step 3: Process Response
            if (preOrderResponse.isSuccessful && preOrderResponse.body()?.code == "0") {
                // Extract PrepayID
                val preorderId = preOrderResponse.body()?.data?.prepay_id ?: preOrderResponse.body()?.data?.prepayId

                if (preorderId != null) {
                    // The app signature covers only these five fields and reuses the preorder
                    // timestamp and nonce.
                    val appSignParams = mapOf(
                        "appid" to bizContent.appid,
                        "merch_code" to bizContent.merch_code,
                        "nonce_str" to nonceStr,
                        "prepay_id" to preorderId,
                        "timestamp" to timestamp
                    )

                    val appSignString = TelebirrSignatureUtil.getSignString(appSignParams)
                    val rawSignature = TelebirrSignatureUtil.sign(appSignString, config.privateKey)
                        ?: return PaymentResult.Failure("Invalid Private Key: Raw Signature Generation Failed")

                    // Field order and values must match what was signed; sign and sign_type are
                    // appended after and are not part of the signed string.
                    val checkoutString = "appid=${bizContent.appid}" +
                            "&merch_code=${bizContent.merch_code}" +
                            "&nonce_str=$nonceStr" +
                            "&prepay_id=$preorderId" +
                            "&timestamp=$timestamp" +
                            "&sign=${rawSignature}" +
                            "&sign_type=SHA256WithRSA"

                    // Pending, not Success: the payment is only confirmed later through
                    // verifyPayment.
                    return PaymentResult.Pending(
                        transactionId = transactionId,
                        paymentUrl = checkoutString
                    )

                } else {
                    return PaymentResult.Failure("Prepay ID not found in response")
                }

            } else {
                // Falls back to the HTTP status message when the body is missing or has no msg.
                val errorMsg = preOrderResponse.body()?.msg ?: preOrderResponse.message()
                return PaymentResult.Failure("PreOrder Error: $errorMsg")
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception thrown inside this block is returned as a Failure instead of
            // propagating; coroutine cancellation is rethrown.
            return PaymentResult.Failure("Fabric Gateway Error: ${e.message}")
        }
    }

    // ==========================================
    // 3. VERIFY PAYMENT (QUERY ORDER)
    // ==========================================
    /**
     * Polls the Telebirr Order Query API to check the status of the transaction.
     * * Telebirr Fabric often returns:
     * * `SUCCESS`: Transaction completed.
     * * `USERPAYING`: App is open, waiting for user to input PIN.
     * * `CLOSED`: User cancelled or timeout occurred.
     * @param transactionId The Merchant Order ID (not the Telebirr Receipt Number).
     */
    override suspend fun verifyPayment(transactionId: String): PaymentResult {
        if (FlavorConfig.isMock) {
            // The mock reports Success for any id without checking the mock wallet.
            return PaymentResult.Success(transactionId, "Fabric API Mock: Success (Demo Mode)")
        }

        if (config.privateKey == "PASTE_YOUR_MERCHANT_PRIVATE_KEY_HERE" || config.privateKey.isEmpty()) {
            return PaymentResult.Failure("Invalid Private Key: Merchant key is not configured")
        }

        try {
            // Step 1: Get Session Token (fetched before each query)
            val fabricTokenRequest = TelebirrTokenRequest(appKey = config.appKey)
            // A fresh token is requested on every query, so each poll costs two network calls.
            val tokenResponse = apiService.getFabricToken(config.appId, fabricTokenRequest)

            if (!tokenResponse.isSuccessful || tokenResponse.body()?.code != "0") {
                // A missing msg is interpolated as "null" in the message.
                return PaymentResult.Failure("Token Error for Query: ${tokenResponse.body()?.msg}")
            }
            val token = tokenResponse.body()?.data?.token ?: return PaymentResult.Failure("Token null")

            // Step 2: Build Query Request
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val nonceStr = UUID.randomUUID().toString().replace("-", "")

            val bizContent = QueryBizContent(
                appid = config.appId,
                merch_code = config.shortCode,
                merch_order_id = transactionId // We query by OUR order ID
            )

            // Uses method "payment.queryorder"; the fields here must match the QueryBizContent
            // sent.
            val signParams = mapOf(
                "appid" to bizContent.appid,
                "merch_code" to bizContent.merch_code,
                "merch_order_id" to bizContent.merch_order_id,
                "timestamp" to timestamp,
                "nonce_str" to nonceStr,
                "method" to "payment.queryorder",
                "version" to "1.0"
            )

            val signString = TelebirrSignatureUtil.getSignString(signParams)
            val sign = TelebirrSignatureUtil.sign(signString, config.privateKey) ?: return PaymentResult.Failure("Query Signature Failed")

            val queryRequest = TelebirrQueryRequest(
                timestamp = timestamp,
                nonce_str = nonceStr,
                biz_content = bizContent,
                sign = sign
            )

            // Step 3: Execute Query
            val queryResponse = apiService.queryOrder(config.appId, token, queryRequest)

            // As with the preorder, the body code must be "0"; an HTTP 2xx alone is not accepted.
            if (queryResponse.isSuccessful && queryResponse.body()?.code == "0") {
                // Check Trade Status
                val status = queryResponse.body()?.data?.trade_status // e.g. "SUCCESS", "CLOSED", "USERPAYING"

                // USERPAYING maps to Processing so the caller can poll again; a missing status
                // falls to the else branch as "Payment Status: null".
                return when (status) {
                    "SUCCESS" -> PaymentResult.Success(transactionId, "Payment Completed")
                    "CLOSED" -> PaymentResult.Failure("Transaction Closed")
                    "USERPAYING" -> PaymentResult.Processing(transactionId, "User is still paying")
                    else -> PaymentResult.Failure("Payment Status: $status")
                }
            } else {
                val msg = queryResponse.body()?.msg ?: queryResponse.message()
                return PaymentResult.Failure("Query Failed: $msg")
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return PaymentResult.Failure("Query Network Error: ${e.message}")
        }
    }
}
