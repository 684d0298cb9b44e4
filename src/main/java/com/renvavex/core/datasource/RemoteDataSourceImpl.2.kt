package com.renvavex.core.datasource

import com.renvavex.core.NotificationResponse
import com.renvavex.core.OrderResponse
import com.renvavex.core.PriceInfoResponse
import com.renvavex.core.ProductResponse
import com.renvavex.core.UserResponse
import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.database.entities.NotificationEntity
import com.renvavex.core.database.entities.UserEntity
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.network.models.AgreementResponse
import com.renvavex.core.network.models.AppConfigResponse
import com.renvavex.core.network.models.BuyerMatchResponse
import com.renvavex.core.network.models.FeeStructureResponse
import com.renvavex.core.network.models.LoanOfferResponse
import com.renvavex.core.network.models.PlatformStatsResponse
import com.renvavex.core.network.models.RatingResponse
import com.renvavex.core.network.models.SupplierMatchResponse
import com.renvavex.core.network.models.UserStatsResponse
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class RemoteDataSourceImpl @Inject constructor(
    private val localDataSource: LocalDataSource
) : RemoteDataSource {

    // User operations
    override suspend fun getUser(userId: String): ApiResponse<UserResponse> {
        return safeApiCall {
            TODO("Not yet implemented")
        }
    }

    override suspend fun updateUserLocation(
        userId: String,
        region: String,
        zone: String,
        woreda: String,
        kebele: String,
        latitude: Double?,
        longitude: Double?
    ): ApiResponse<Unit> {
        return safeApiCall {
            TODO("Not yet implemented")
        }
    }

    override suspend fun getRegions(): ApiResponse<List<String>> {
        return safeApiCall { TODO("Not yet implemented") }
    }

    override suspend fun getUserStats(userId: String): ApiResponse<UserStatsResponse> {
        return safeApiCall { TODO("Not yet implemented") }
    }

    override suspend fun getPlatformStats(): ApiResponse<PlatformStatsResponse> {
        return safeApiCall { TODO("Not yet implemented") }
    }

    override suspend fun getAppConfig(): ApiResponse<AppConfigResponse> {
        return safeApiCall { TODO("Not yet implemented") }
    }

    override suspend fun getFeeStructure(): ApiResponse<FeeStructureResponse> {
        return safeApiCall { TODO("Not yet implemented") }
    }

    override suspend fun subscribeForLoanSeekers(
        userId: String,
        loanTypes: List<String>,
        locations: List<String>,
        maxAmount: Double?
    ): ApiResponse<Unit> {
        return safeApiCall {
            TODO("Not yet implemented")
        }
    }

    override suspend fun updateSubscriptionPreferences(
        userId: String,
        categories: List<String>,
        limit: Int,
        days: Int,
        priceInfoSubscribed: Boolean
    ): ApiResponse<Unit> {
        return safeApiCall {
            TODO("Not yet implemented")
        }
    }

    override suspend fun requestAdditionalNotifications(
        userId: String,
        productType: String,
        numberOfNotifications: Int
    ): ApiResponse<Unit> {
        return safeApiCall {
            TODO("Not yet implemented")
        }
    }

    override suspend fun getPriceInformation(
        productTypes: List<String>,
        location: String,
        date: String
    ): ApiResponse<PriceInfoResponse> {
        return safeApiCall { TODO("Not yet implemented") }
    }

    override suspend fun downloadPriceInfoPage(
        userId: String,
        pageId: String
    ): ApiResponse<Unit> {
        return safeApiCall {
            TODO("Not yet implemented")
        }
    }

    override suspend fun createUser(user: UserResponse): ApiResponse<UserResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updateUser(userId: String, user: UserResponse): ApiResponse<UserResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun deleteUser(userId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserProfile(user: UserResponse): ApiResponse<UserResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun verifyUser(userId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserProfileSimple(
        userId: String,
        name: String,
        phoneNumber: String,
        profileImage: String
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updateUserType(
        userId: String,
        userType: String
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updatePurchasePurpose(
        userId: String,
        purpose: String
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun subscribeForProductNotifications(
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
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun subscribeForPriceInfo(
        userId: String,
        productTypes: List<String>,
        location: String,
        date: String,
        quantity: Int?,
        deliveryMeans: String
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun subscribeAsSupplier(
        userId: String,
        productTypes: List<String>,
        locations: List<String>,
        priceRange: Pair<Double, Double>,
        quantity: Int?
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun unsubscribe(
        userId: String,
        subscriptionType: String
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Product operations
    override suspend fun searchProducts(
        query: String?,
        category: String?,
        region: String?,
        minPrice: Double?,
        maxPrice: Double?,
        purpose: String?
    ): ApiResponse<List<ProductResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getProducts(
        categories: List<String>,
        region: String?,
        minAmount: Int?,
        maxAmount: Int?,
        purpose: String?
    ): ApiResponse<List<ProductResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun createProduct(
        supplierId: String,
        name: String,
        category: String,
        price: Double,
        quantity: Int,
        unit: String?,
        region: String,
        zone: String,
        woreda: String,
        kebele: String,
        deliveryMethod: String,
        paymentTerms: String,
        videoUrl: String?
    ): ApiResponse<ProductResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updateProduct(
        productId: String,
        updates: Map<String, Any>
    ): ApiResponse<ProductResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun deleteProduct(productId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun promoteProduct(
        productId: String,
        promotionType: String,
        duration: Int
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Order operations
    override suspend fun createOrder(
        buyerId: String,
        supplierId: String,
        productId: String,
        quantity: Int,
        unit: String,
        agreedPrice: Double,
        deliveryDetails: String?
    ): ApiResponse<OrderResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getOrders(userId: String): ApiResponse<List<OrderResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updateOrderStatus(orderId: String, status: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Rating operations
    override suspend fun submitRating(
        orderId: String,
        raterId: String,
        ratedUserId: String,
        rating: Int,
        comments: String?,
        ratingType: String
    ): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getUserRatings(userId: String): ApiResponse<List<RatingResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getProductRatings(productId: String): ApiResponse<List<RatingResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Matching operations
    override suspend fun findMatchingSuppliers(
        buyerId: String,
        productType: String,
        amount: Int,
        deliveryPlace: String,
        maxPrice: Double?
    ): ApiResponse<List<SupplierMatchResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun findMatchingBuyers(
        supplierId: String,
        productId: String
    ): ApiResponse<List<BuyerMatchResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Agreement operations
    override suspend fun createAgreement(
        buyerId: String,
        supplierId: String,
        productDetails: String,
        quantity: Int,
        unit: String,
        amount: Double,
        terms: String,
        deliveryDetails: String?
    ): ApiResponse<AgreementResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getAgreement(agreementId: String): ApiResponse<AgreementResponse> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getUserAgreements(userId: String): ApiResponse<List<AgreementResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun signAgreement(agreementId: String, userId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun updateAgreementStatus(agreementId: String, status: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun respondToAgreement(agreementId: String, accepted: Boolean): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Service operations
    override suspend fun linkTelebirrAccount(userId: String, telebirrAccount: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun placeTelebirrHold(userId: String, agreementId: String, amount: Double): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun releaseTelebirrHold(agreementId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun processPayment(userId: String, amount: Double, purpose: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun payNotificationFee(userId: String, numberOfNotifications: Int): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun payPriceInfoFee(userId: String, numberOfPages: Int): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun payProductPromotionFee(userId: String, productType: String, promotionType: String, duration: Int): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun payServiceFee(userId: String, amount: Double): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Loan operations
    override suspend fun requestBankLoan(userId: String, agreementId: String, amount: Double, term: String, loanPurpose: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getLoanOffers(userId: String): ApiResponse<List<LoanOfferResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun acceptLoanOffer(loanOfferId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun shareAgreementWithBanks(agreementId: String, bankIds: List<String>): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Notification operations
    override suspend fun getNotifications(userId: String): ApiResponse<List<NotificationResponse>> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun markNotificationAsRead(notificationId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun deleteNotification(notificationId: String): ApiResponse<Unit> = safeApiCall {
        TODO("Not yet implemented")
    }

    override suspend fun getUnreadNotificationCount(userId: String): ApiResponse<Int> = safeApiCall {
        TODO("Not yet implemented")
    }

    // Helper function for safe API calls
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiResponse<T> {
        return try {
            val response = apiCall()
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            when (e) {
                is IOException -> ApiResponse.Error("Network error: ${e.message}")
                is HttpException -> {
                    when (e.code()) {
                        401 -> ApiResponse.Error("Unauthorized access")
                        403 -> ApiResponse.Error("Forbidden")
                        404 -> ApiResponse.Error("Resource not found")
                        500 -> ApiResponse.Error("Internal server error")
                        else -> ApiResponse.Error("HTTP error: ${e.code()}")
                    }
                }
                else -> ApiResponse.Error("Unexpected error: ${e.message}")
            }
        }
    }

    // Mapping functions
    private fun UserResponse.toUserEntity(): UserEntity {
        return UserEntity(
            id = id,
            email = email,
            name = name,
            phoneNumber = phoneNumber,
            profileImage = profileImage,
            isVerified = isVerified,
            subscriptionPaid = subscriptionPaid ?: false,
            subscriptionType = "BASIC",
            userType = userType,
            purchasePurpose = purchasePurpose,
            isSynced = true,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            isDeleted = false,
            region = region,
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            latitude = latitude,
            longitude = longitude,
            subscribedCategories = subscribedCategories?.joinToString(","),
            notificationLimit = notificationLimit ?: 0,
            notificationDays = notificationDays ?: 0,
            priceInfoSubscription = priceInfoSubscription ?: false,
            hasAgreement = hasAgreement ?: false,
            agreementDocumentUrl = agreementDocumentUrl,
            telebirrHoldAmount = telebirrHoldAmount,
            bankLoanRequested = bankLoanRequested ?: false,
            telebirrLinked = telebirrLinked ?: false,
            telebirrAccount = telebirrAccount,
            subscriptionFeePaid = subscriptionPaid ?: false,
            notificationFeePaid = notificationFeePaid ?: false,
            priceInfoFeePaid = priceInfoFeePaid ?: false
        )
    }

    private fun AgreementResponse.toAgreementEntity(): AgreementEntity {
        return AgreementEntity(
            id = id,
            buyerId = buyerId,
            supplierId = supplierId,
            productDetails = productDetails,
            agreementType = type ?: "SUPPLIER_PURCHASE",
            deliveryDetails = deliveryDetails ?: "",
            status = status,
            signedByBuyer = signedByBuyer,
            signedBySupplier = signedBySupplier,
            buyerSignatureDate = signedByBuyerAt?.toLongOrNull(),
            supplierSignatureDate = signedBySupplierAt?.toLongOrNull(),
            agreementDocumentUrl = agreementDocumentUrl,
            bankLoanRequested = bankLoanRequested ?: false,
            loanAmountRequested = loanAmountRequested,
            holdAmount = holdAmount,
            serviceFee = serviceFee,
            paymentStatus = paymentStatus,
            deliveryStatus = deliveryStatus,
            createdAt = createdAt.toLongOrNull() ?: System.currentTimeMillis(),
            updatedAt = updatedAt?.toLongOrNull() ?: System.currentTimeMillis(),
            totalAmount = amount,
            terms = terms
        )
    }

    private fun NotificationResponse.toNotificationEntity(): NotificationEntity {
        return NotificationEntity(
            id = id,
            userId = userId,
            title = title,
            message = message,
            type = type,
            isRead = isRead,
            createdAt = createdAt.time,
            lastSync = System.currentTimeMillis(),
            relatedEntityType = relatedEntityType ?: "",
            relatedEntityId = relatedEntityId ?: ""
        )
    }

    private fun String.toLongOrNull(): Long? {
        return try { this.toLong() } catch (e: NumberFormatException) { null }
    }
}
