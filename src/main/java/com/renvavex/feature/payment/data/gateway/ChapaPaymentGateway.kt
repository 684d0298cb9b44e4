/*
 * Creates a Chapa hosted-checkout session for a payment and later checks that payment's status,
 * turning every outcome into a PaymentResult instead of throwing, except for coroutine
 * cancellation. initiatePayment builds a ChapaInitRequest, taking each value from metadata first,
 * then from the current user's profile, then from fixed defaults, and returns Pending with the
 * checkout URL. verifyPayment sends a transaction id to the verify endpoint and maps the reported
 * status to Success, Pending or Failure. When FlavorConfig.isMock is set, both methods skip the
 * user lookup and the API and return canned results.
 */
package com.renvavex.feature.payment.data.gateway

import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.payment.data.api.ChapaApiService
import com.renvavex.feature.payment.data.api.ChapaInitRequest
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Chapa payment gateway implementation. Payments are completed through Chapa's hosted checkout URL.
 */
class ChapaPaymentGateway @Inject constructor(
    private val apiService: ChapaApiService,
    private val userRepository: UserRepository
) : PaymentGateway {

    override fun getProvider(): PaymentProvider = PaymentProvider.CHAPA

    override suspend fun initiatePayment(
        transactionId: String,
        amount: Double,
        metadata: Map<String, Any>?
    ): PaymentResult {
        // In mock mode the method waits one second and returns a fake URL built from
        // transactionId, without reading the user or calling the API.
        if (FlavorConfig.isMock) {
            delay(1000)
            // Generate a simulated Chapa hosted checkout confirmation URL
            val mockCheckoutUrl = "https://checkout.chapa.co/checkout/payment/mock-$transactionId"
            return PaymentResult.Pending(
                transactionId = transactionId,
                paymentUrl = mockCheckoutUrl
            )
        }

        return try {
            // Fetch the current user details to populate the customer parameters
            val user = userRepository.getCurrentUser()

            // Extract custom fields from metadata, falling back to the user profile
            val customerEmail = (metadata?.get("email") as? String)
                ?: user?.email
                ?: "customer@shop.example"

            val fullName = user?.name?.trim() ?: "Renvavex User"
            // The name is split at the first space only, so "Abebe Kebede Tadesse" gives first
            // name "Abebe" and last name "Kebede Tadesse". A one-word name has no second element,
            // so the last name falls back to "Customer".
            val names = fullName.split(" ", limit = 2)

            // A metadata value is used only if it is a String; the as? cast turns any other type
            // into null, so the fallback applies.
            val firstName = (metadata?.get("firstName") as? String) ?: names.getOrNull(0) ?: "Renvavex"
            val lastName = (metadata?.get("lastName") as? String) ?: names.getOrNull(1) ?: "Customer"

            // Resolve customer phone number
            val phoneNumber = (metadata?.get("phone") as? String)
                ?: user?.phoneNumber
                ?: ""

            // Extract associated Renvavex metadata
            val orderId = metadata?.get("orderId") as? String
            // The Chapa reference is the order id when metadata has one, otherwise the caller's
            // transactionId.
            val txRef = orderId ?: transactionId
            val agreementId = metadata?.get("agreementId") as? String
            val purpose = (metadata?.get("purpose") as? String) ?: "PAYMENT"

            // Sanitize the description: only letters, digits, '-', '_', '.' and spaces, at most 50 characters
            val rawDescription = (metadata?.get("description") as? String)
                ?: "Renvavex Payment - $purpose"

            // For example, "Rent #12 (June)!" becomes "Rent  12  June  ", then "Rent 12 June "
            // after collapsing spaces, then "Rent 12 June" after trimming. A description made only
            // of disallowed characters ends up empty and is replaced by the default.
            val sanitizedDescription = rawDescription
                .replace(Regex("[^a-zA-Z0-9\\-_. ]"), " ")
                .replace(Regex("\\s+"), " ")
                .trim()
                .take(50)
                .ifEmpty { "Renvavex Payment" }

            val request = ChapaInitRequest(
                userId = user?.id,
                amount = amount,
                txRef = txRef,
                agreementId = agreementId,
                email = customerEmail,
                firstName = firstName,
                lastName = lastName,
                phone = phoneNumber,
                type = purpose,
                description = sanitizedDescription
            )

            // Initialize the checkout session
            val response = apiService.initiatePayment(request)
            // A session counts as created only if the HTTP call succeeded and the body's own
            // success flag is true.
            if (response.isSuccessful && response.body()?.success == true) {
                val checkoutUrl = response.body()?.data?.checkoutUrl
                // The Pending result carries the server's txRef when one is returned, otherwise
                // the caller's transactionId.
                val serverTxRef = response.body()?.data?.txRef ?: transactionId

                if (!checkoutUrl.isNullOrEmpty()) {
                    PaymentResult.Pending(
                        transactionId = serverTxRef,
                        paymentUrl = checkoutUrl
                    )
                } else {
                    PaymentResult.Failure("Chapa checkout URL is empty")
                }
            } else {
                // The error text comes from the body's message, then the raw error body, then a
                // fixed string.
                val errorMsg = response.body()?.message
                    ?: response.errorBody()?.string()
                    ?: "Failed to initialize Chapa payment"
                PaymentResult.Failure(errorMsg)
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the catch below would
            // turn coroutine cancellation into a Failure.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a Failure instead of propagating to the caller.
            PaymentResult.Failure("Chapa payment error: ${e.message}")
        }
    }

    override suspend fun verifyPayment(transactionId: String): PaymentResult {
        // In mock mode every id verifies as Success with no network call.
        if (FlavorConfig.isMock) {
            return PaymentResult.Success(
                transactionId = transactionId,
                message = "Mock Chapa payment verified successfully"
            )
        }

        return try {
            val response = apiService.verifyPayment(transactionId)
            if (response.isSuccessful && response.body()?.success == true) {
                val data = response.body()?.data
                // The status is lowercased and trimmed, so "SUCCESS " matches "success". A missing
                // status stays null and falls through to Failure.
                val status = data?.status?.lowercase()?.trim()

                if (status == "success") {
                    val method = data?.method ?: "card/telebirr"
                    PaymentResult.Success(
                        transactionId = transactionId,
                        message = "Chapa payment completed ($method)",
                        amount = data?.amount
                    )
                } else if (status == "pending") {
                    // Pending here has no payment URL, because verification does not create a new
                    // checkout session.
                    PaymentResult.Pending(transactionId = transactionId, paymentUrl = null)
                } else {
                    // Any other status is reported as a Failure using the server's original,
                    // unnormalised status text.
                    PaymentResult.Failure(message = "Chapa payment status: ${data?.status ?: "unconfirmed"}")
                }
            } else {
                val errorMsg = response.body()?.message ?: "Chapa payment verification failed"
                PaymentResult.Failure(errorMsg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PaymentResult.Failure("Chapa verification network error: ${e.message}")
        }
    }
}
