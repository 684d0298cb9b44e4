package com.renvavex.core.datasource

import com.renvavex.core.ProductResponse
import com.renvavex.core.RetrofitClient
import com.renvavex.core.database.entities.SubscriptionEntity
import com.renvavex.core.network.models.LoanSeekerSubscriptionRequest
import com.renvavex.core.network.models.PriceInfoSubscriptionRequest
import com.renvavex.core.network.models.ProductSubscriptionRequest
import com.renvavex.core.network.models.SupplierSubscriptionRequest
import com.renvavex.core.network.models.UnsubscribeRequest
import com.renvavex.core.network.models.UpdateAgreementStatusRequest
import com.renvavex.core.network.models.UpdateOrderStatusRequest
import com.renvavex.core.network.models.UpdateProductRequest
import java.io.IOException
import java.util.Date

/**
 * Of these calls, only the product-notification subscription also writes to localDataSource; the
 * others touch the network alone.
 */
class RemoteDataSourceImpl(private val localDataSource: LocalDataSource) {
    suspend fun subscribeAsSupplier(
        userId: String,
        productTypes: List<String>,
        locations: List<String>,
        priceRange: Pair<Double, Double>?,
        quantity: Int?
    ) {
        // Both price bounds come from one pair, so they are either both set or both null. A
        // priceRange of (10.0, 50.0) sends 10.0 and 50.0.
        RetrofitClient.apiService.subscribeAsSupplier(
            SupplierSubscriptionRequest(
                userId,
                productTypes,
                locations,
                priceRange?.first,
                priceRange?.second,
                quantity
            )
        )
    }

    suspend fun subscribeForLoanSeekers(
        userId: String,
        loanTypes: List<String>,
        locations: List<String>,
        maxAmount: Double?
    ) {
        RetrofitClient.apiService.subscribeForLoanSeekers(
            LoanSeekerSubscriptionRequest(userId, loanTypes, locations, maxAmount)
        )
    }

    suspend fun subscribeForPriceInfo(
        userId: String,
        productTypes: List<String>,
        location: String,
        date: String,
        quantity: Int?,
        deliveryMeans: String
    ) {
        RetrofitClient.apiService.subscribeForPriceInfo(
            PriceInfoSubscriptionRequest(userId, productTypes, location, date, quantity, deliveryMeans)
        )
    }

    suspend fun subscribeForProductNotifications(
        userId: String,
        productType: String,
        amount: Int,
        deliveryStatus: String,
        deliveryPlace: String,
        deliveryTime: String,
        paymentMethod: String,
        paymentTerm: String,
        maxNotifications: Int,
        purpose: String
    ) {
        // maxNotifications sets maxRequests, maxOffers and maxOffersPerRequest alike on the saved
        // entity, so a value of 5 caps all three at 5.
        RetrofitClient.apiService.subscribeForProductNotifications(
            ProductSubscriptionRequest(
                userId,
                productType,
                amount,
                deliveryStatus,
                deliveryPlace,
                deliveryTime,
                paymentMethod,
                paymentTerm,
                maxNotifications,
                purpose
            )
        )
        // Create and save the SubscriptionEntity
        val subscription = SubscriptionEntity(
            id = "",
            userId = userId,
            userType = "SUPPLIER",
            subscriptionType = "PRODUCT_NOTIFICATIONS",
            paymentPlan = "MONTHLY",
            status = "ACTIVE",
            startedAt = Date(),
            expiresAt = Date(),
            isActive = true,
            usedRequests = 0,
            maxRequests = maxNotifications,
            maxOffers = maxNotifications,
            pricePaid = 0.0,
            pricePerRequestOverride = 0.0,
            purpose = purpose,
            productType = productType,
            invoiceNumber = "",
            androidSubscriptionProductId = null,
            androidPurchaseToken = null,
            androidOrderId = null,
            androidPurchaseTimeMillis = null,
            androidAutoRenewing = null,
            iosOriginalTransactionId = null,
            iosExpiresDateMs = null,
            googlePlayOrderId = null,
            iosTransactionId = null,
            supportPlanSubscriptionId = null,
            allowField = null,
            autoSuspendRequests = false,
            autoSuspendOffers = false,
            maxOffersPerRequest = maxNotifications,
            isSynced = true
        )
        // The local row is written only after the remote call returns without throwing, and it is
        // stored already marked as synced.
        localDataSource.insertSubscription(subscription)
    }

    suspend fun unsubscribe(userId: String, subscriptionType: String) {
        RetrofitClient.apiService.unsubscribe(
            UnsubscribeRequest(userId, subscriptionType)
        )
    }

    suspend fun updateAgreementStatus(agreementId: String, status: String) {
        RetrofitClient.apiService.updateAgreementStatus(
            UpdateAgreementStatusRequest(agreementId, status)
        )
    }

    suspend fun updateOrderStatus(orderId: String, status: String) {
        RetrofitClient.apiService.updateOrderStatus(
            UpdateOrderStatusRequest(orderId, status)
        )

    }

    suspend fun updateProduct(productId: String, updates: Map<String, Any>): ProductResponse {
        // Each field uses a safe cast. A missing key or a value of another type is sent as null,
        // so price given as the Int 10 is dropped rather than sent as 10.0.
        val response = RetrofitClient.apiService.updateProduct(
            productId,
            UpdateProductRequest(
                name = updates["name"] as? String,
                price = updates["price"] as? Double,
                quantity = updates["quantity"] as? Int,
                status = updates["status"] as? String
            )
        )
        // A null body, such as Retrofit returns for a non-2xx response, becomes an IOException, so
        // callers get a ProductResponse or an exception, never null.
        return response.body() ?: throw IOException("Failed to update product")
    }
}
