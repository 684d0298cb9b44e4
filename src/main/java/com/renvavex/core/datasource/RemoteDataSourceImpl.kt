/*
 * Implements RemoteDataSource by running each request inside safeApiCall, which turns a returned
 * value into ApiResponse.Success and a thrown exception into ApiResponse.Error with a readable
 * message, so callers get a result value instead of an exception. The request work comes from
 * three kinds of code: top-level functions from this package imported under a Call suffix, classes
 * such as GetUser that are built and then invoked with (), and direct calls on
 * RetrofitClient.apiService. localDataSource and the entity mappers are internal, so code
 * elsewhere in the module can reach them through this instance. subscribeForProductNotifications
 * is the only method here that writes to localDataSource itself.
 */
package com.renvavex.core.datasource

import com.renvavex.core.NotificationResponse
import com.renvavex.core.OrderResponse
import com.renvavex.core.PriceInfoResponse
import com.renvavex.core.ProductResponse
import com.renvavex.core.RetrofitClient
import com.renvavex.core.UserResponse
import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.database.entities.NotificationEntity
import com.renvavex.core.database.entities.SubscriptionEntity
import com.renvavex.core.database.entities.UserEntity
import com.renvavex.core.mapping.toDomainModel
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.network.models.AgreementResponse
import com.renvavex.core.network.models.AppConfigResponse
import com.renvavex.core.network.models.BuyerMatchResponse
import com.renvavex.core.network.models.FeeStructureResponse
import com.renvavex.core.network.models.LoanOfferResponse
import com.renvavex.core.network.models.LoanSeekerSubscriptionRequest
import com.renvavex.core.network.models.PlatformStatsResponse
import com.renvavex.core.network.models.PriceInfoSubscriptionRequest
import com.renvavex.core.network.models.ProductSubscriptionRequest
import com.renvavex.core.network.models.RatingResponse
import com.renvavex.core.network.models.SupplierMatchResponse
import com.renvavex.core.network.models.SupplierSubscriptionRequest
import com.renvavex.core.network.models.UnsubscribeRequest
import com.renvavex.core.network.models.UpdateAgreementStatusRequest
import com.renvavex.core.network.models.UpdateOrderStatusRequest
import com.renvavex.core.network.models.UpdateProductRequest
import com.renvavex.core.network.models.UserStatsResponse
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import retrofit2.HttpException
// The per-call bodies live in their own files in this package. A member hides a function of the
// same name, so each is imported under another name to reach it.
import com.renvavex.core.datasource.acceptLoanOffer as acceptLoanOfferCall
import com.renvavex.core.datasource.createAgreement as createAgreementCall
import com.renvavex.core.datasource.createOrder as createOrderCall
import com.renvavex.core.datasource.createProduct as createProductCall
import com.renvavex.core.datasource.createUser as createUserCall
import com.renvavex.core.datasource.deleteNotification as deleteNotificationCall
import com.renvavex.core.datasource.deleteProduct as deleteProductCall
import com.renvavex.core.datasource.deleteUser as deleteUserCall
import com.renvavex.core.datasource.downloadPriceInfoPage as downloadPriceInfoPageCall
import com.renvavex.core.datasource.findMatchingBuyers as findMatchingBuyersCall
import com.renvavex.core.datasource.findMatchingSuppliers as findMatchingSuppliersCall
import com.renvavex.core.datasource.getAgreement as getAgreementCall
import com.renvavex.core.datasource.getAppConfig as getAppConfigCall
import com.renvavex.core.datasource.getFeeStructure as getFeeStructureCall
import com.renvavex.core.datasource.getLoanOffers as getLoanOffersCall
import com.renvavex.core.datasource.getNotifications as getNotificationsCall
import com.renvavex.core.datasource.getOrders as getOrdersCall
import com.renvavex.core.datasource.getUserStats as getUserStatsCall
import com.renvavex.core.datasource.linkTelebirrAccount as linkTelebirrAccountCall
import com.renvavex.core.datasource.markNotificationAsRead as markNotificationAsReadCall
import com.renvavex.core.datasource.payNotificationFee as payNotificationFeeCall
import com.renvavex.core.datasource.payPriceInfoFee as payPriceInfoFeeCall
import com.renvavex.core.datasource.payProductPromotionFee as payProductPromotionFeeCall
import com.renvavex.core.datasource.payServiceFee as payServiceFeeCall
import com.renvavex.core.datasource.placeTelebirrHold as placeTelebirrHoldCall
import com.renvavex.core.datasource.processPayment as processPaymentCall
import com.renvavex.core.datasource.promoteProduct as promoteProductCall
import com.renvavex.core.datasource.releaseTelebirrHold as releaseTelebirrHoldCall
import com.renvavex.core.datasource.requestAdditionalNotifications as requestAdditionalNotificationsCall
import com.renvavex.core.datasource.requestBankLoan as requestBankLoanCall
import com.renvavex.core.datasource.respondToAgreement as respondToAgreementCall
import com.renvavex.core.datasource.searchProducts as searchProductsCall
import com.renvavex.core.datasource.shareAgreementWithBanks as shareAgreementWithBanksCall
import com.renvavex.core.datasource.signAgreement as signAgreementCall
import com.renvavex.core.datasource.submitRating as submitRatingCall
import com.renvavex.core.datasource.updatePurchasePurpose as updatePurchasePurposeCall
import com.renvavex.core.datasource.updateSubscriptionPreferences as updateSubscriptionPreferencesCall
import com.renvavex.core.datasource.updateUser as updateUserCall
import com.renvavex.core.datasource.updateUserLocation as updateUserLocationCall
import com.renvavex.core.datasource.updateUserProfile as updateUserProfileCall
import com.renvavex.core.datasource.updateUserProfileSimple as updateUserProfileSimpleCall
import com.renvavex.core.datasource.updateUserType as updateUserTypeCall
import com.renvavex.core.datasource.verifyUser as verifyUserCall

/**
 * Of the subscription calls, only the product-notification subscription also writes to
 * localDataSource; the others touch the network alone.
 */
class RemoteDataSourceImpl @Inject constructor(
    internal val localDataSource: LocalDataSource
) : RemoteDataSource {

    // User operations
    override suspend fun getUser(userId: String): ApiResponse<UserResponse> {
        // GetUser receives this instance as well as the id. The trailing () calls the built
        // object, and safeApiCall wraps whatever it returns or throws.
        return safeApiCall {
            GetUser(userId, this)()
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
            // All seven location values pass straight through. A null latitude or longitude is
            // forwarded as null rather than being replaced with a default.
            updateUserLocationCall(userId, region, zone, woreda, kebele, latitude, longitude)
        }
    }

    override suspend fun getRegions(): ApiResponse<List<String>> {
        // GetRegions takes no arguments. A new one is built on every call and invoked at once.
        return safeApiCall { GetRegions()() }
    }

    override suspend fun getUserStats(userId: String): ApiResponse<UserStatsResponse> {
        return safeApiCall { getUserStatsCall(userId) }
    }

    /**
     * Of these four read-only lookups, only getPlatformStats builds a query object. The other
     * three hand on to top-level delegates with no arguments beyond the user id.
     */
    override suspend fun getPlatformStats(): ApiResponse<PlatformStatsResponse> {
        return safeApiCall { GetPlatformStats()() }
    }

    override suspend fun getAppConfig(): ApiResponse<AppConfigResponse> {
        return safeApiCall { getAppConfigCall() }
    }

    override suspend fun getFeeStructure(): ApiResponse<FeeStructureResponse> {
        return safeApiCall { getFeeStructureCall() }
    }

    override suspend fun subscribeForLoanSeekers(
        userId: String,
        loanTypes: List<String>,
        locations: List<String>,
        maxAmount: Double?
    ): ApiResponse<Unit> {
        return safeApiCall {
            // The service call's return value is not kept. Only whether it throws matters, since a
            // thrown IOException or HttpException becomes an Error.
            RetrofitClient.apiService.subscribeForLoanSeekers(
                LoanSeekerSubscriptionRequest(userId, loanTypes, locations, maxAmount)
            )
            // Making Unit the lambda's last expression fixes T as Unit, so the result matches
            // ApiResponse<Unit> whatever the service method returns. The other direct apiService
            // calls below end the same way.
            Unit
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
            // limit and days are both Int, so the compiler cannot catch them being swapped at a
            // call site. Their order here must match the delegate's.
            updateSubscriptionPreferencesCall(userId, categories, limit, days, priceInfoSubscribed)
        }
    }

    override suspend fun requestAdditionalNotifications(
        userId: String,
        productType: String,
        numberOfNotifications: Int
    ): ApiResponse<Unit> {
        return safeApiCall {
            // numberOfNotifications is forwarded without a check, so zero or a negative count
            // reaches the delegate as given.
            requestAdditionalNotificationsCall(userId, productType, numberOfNotifications)
        }
    }

    override suspend fun getPriceInformation(
        productTypes: List<String>,
        location: String?,
        date: String
    ): ApiResponse<PriceInfoResponse> {
        // A null location becomes an empty string before GetPriceInformation is built, so that
        // class never receives null. productTypes and date pass through unchanged.
        return safeApiCall { GetPriceInformation(productTypes, location.orEmpty(), date)() }
    }

    override suspend fun downloadPriceInfoPage(
        userId: String,
        pageId: String
    ): ApiResponse<Unit> {
        return safeApiCall {
            // The delegate's result type is Unit, so Success carries no page content back to the
            // caller.
            downloadPriceInfoPageCall(userId, pageId)
        }
    }

    /**
     * From here on, methods use the expression-bodied = safeApiCall { } form. It wraps the call
     * exactly as the return safeApiCall blocks above do.
     */
    override suspend fun createUser(user: UserResponse): ApiResponse<UserResponse> = safeApiCall {
        createUserCall(user)
    }

    override suspend fun updateUser(userId: String, user: UserResponse): ApiResponse<UserResponse> = safeApiCall {
        updateUserCall(userId, user)
    }

    override suspend fun deleteUser(userId: String): ApiResponse<Unit> = safeApiCall {
        deleteUserCall(userId)
    }

    override suspend fun updateUserProfile(user: UserResponse): ApiResponse<UserResponse> = safeApiCall {
        updateUserProfileCall(user)
    }

    override suspend fun verifyUser(userId: String): ApiResponse<Unit> = safeApiCall {
        verifyUserCall(userId)
    }

    override suspend fun updateUserProfileSimple(
        userId: String,
        name: String?,
        phoneNumber: String?,
        profileImage: String?
    ): ApiResponse<Unit> = safeApiCall {
        // name, phoneNumber and profileImage are nullable and forwarded as null. In contrast,
        // updateUserType below turns a null into an empty string first.
        updateUserProfileSimpleCall(userId, name, phoneNumber, profileImage)
    }

    override suspend fun updateUserType(
        userId: String,
        userType: String?
    ): ApiResponse<Unit> = safeApiCall {
        // A null userType is sent as an empty string, so the delegate always receives a non-null
        // String.
        updateUserTypeCall(userId, userType.orEmpty())
    }

    override suspend fun updatePurchasePurpose(
        userId: String,
        purpose: String
    ): ApiResponse<Unit> = safeApiCall {
        updatePurchasePurposeCall(userId, purpose)
    }

    /**
     * The remote subscribe runs first. If it throws, safeApiCall returns Error before the entity
     * is built, and no local row exists. If insertSubscription throws instead, the result is Error
     * even though the remote call already returned. deliveryStatus and deliveryTime are sent to
     * the server, but the saved entity has no delivery status and stores deliveryTime as null. In
     * the saved entity, userType is fixed to SUPPLIER, productCategory copies productType, and
     * quantity takes amount.
     */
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
        // maxNotifications sets maxNotifications, remainingNotifications and maxNotificationPerDay
        // alike on the saved entity, so a value of 5 caps all three at 5.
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
            planType = "MONTHLY",
            status = "ACTIVE",
            startDate = Date(),
            endDate = Date(),
            isAutoRenew = false,
            notificationCount = 0,
            maxNotifications = maxNotifications,
            remainingNotifications = maxNotifications,
            notificationFee = 0.0,
            totalPaid = 0.0,
            purpose = purpose,
            productType = productType,
            productCategory = productType,
            quantity = amount,
            priceMin = null,
            priceMax = null,
            deliveryMethod = null,
            deliveryPlace = deliveryPlace,
            deliveryTime = null,
            paymentMethod = paymentMethod,
            paymentTerm = paymentTerm,
            location = null,
            dateFrom = null,
            dateTo = null,
            requiresBankLoan = false,
            allowsAgreementSharing = false,
            maxNotificationPerDay = maxNotifications,
            isActive = true
        )
        // The local row is written only after the remote call returns without throwing.
        localDataSource.insertSubscription(subscription)
    }

    override suspend fun subscribeForPriceInfo(
        userId: String,
        productTypes: List<String>,
        location: String,
        date: String,
        quantity: Int?,
        deliveryMeans: String
    ): ApiResponse<Unit> = safeApiCall {
        // quantity is the only nullable input and is sent as given. Unlike getPriceInformation,
        // location here is required and goes out without conversion.
        RetrofitClient.apiService.subscribeForPriceInfo(
            PriceInfoSubscriptionRequest(userId, productTypes, location, date, quantity, deliveryMeans)
        )
        Unit
    }

    override suspend fun subscribeAsSupplier(
        userId: String,
        productTypes: List<String>,
        locations: List<String>,
        priceRange: Pair<Double, Double>,
        quantity: Int?
    ): ApiResponse<Unit> = safeApiCall {
        // Both price bounds come from one pair. A priceRange of (10.0, 50.0) sends 10.0 and 50.0.
        RetrofitClient.apiService.subscribeAsSupplier(
            SupplierSubscriptionRequest(
                userId,
                productTypes,
                locations,
                priceRange.first,
                priceRange.second,
                quantity
            )
        )
        Unit
    }

    override suspend fun unsubscribe(
        userId: String,
        subscriptionType: String
    ): ApiResponse<Unit> = safeApiCall {
        // subscriptionType is forwarded as a plain string with no local check of its value.
        RetrofitClient.apiService.unsubscribe(
            UnsubscribeRequest(userId, subscriptionType)
        )
        Unit
    }

    // Product operations
    override suspend fun searchProducts(
        query: String,
        category: String?,
        region: String?,
        minPrice: Double?,
        maxPrice: Double?,
        purpose: String?
    ): ApiResponse<List<ProductResponse>> = safeApiCall {
        // Every filter except query is nullable and is forwarded as null when absent.
        searchProductsCall(query, category, region, minPrice, maxPrice, purpose)
    }

    override suspend fun getProducts(
        categories: List<String>,
        region: String,
        minAmount: Int?,
        maxAmount: Int?,
        purpose: String
    ): ApiResponse<List<ProductResponse>> = safeApiCall {
        // Unlike searchProducts, region and purpose are required here and the bounds are Int
        // amounts rather than Double prices. The GetProducts object is built and invoked in one
        // step.
        GetProducts(categories, region, minAmount, maxAmount, purpose)()
    }

    override suspend fun createProduct(
        supplierId: String,
        name: String,
        category: String,
        price: Double,
        quantity: Int,
        unit: String,
        region: String,
        zone: String?,
        woreda: String?,
        kebele: String?,
        deliveryMethod: String,
        paymentTerms: String,
        videoUrl: String
    ): ApiResponse<ProductResponse> = safeApiCall {
        // Arguments are passed by name, so listing unit near the end does not have to match this
        // method's parameter order. Several of them are Strings, which positional passing could
        // mix up without a compile error.
        createProductCall(
            supplierId = supplierId,
            name = name,
            category = category,
            price = price,
            quantity = quantity,
            region = region,
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            deliveryMethod = deliveryMethod,
            paymentTerms = paymentTerms,
            unit = unit,
            videoUrl = videoUrl
        )
    }

    override suspend fun updateProduct(
        productId: String,
        updates: Map<String, Any>
    ): ApiResponse<ProductResponse> = safeApiCall {
        // Each field is read with a safe cast, so a missing key or a value of another type gives
        // null. For example, a price stored as the Int 20 instead of 20.0 sends price = null. Keys
        // other than these four are ignored.
        val response = RetrofitClient.apiService.updateProduct(
            productId,
            UpdateProductRequest(
                name = updates["name"] as? String,
                price = updates["price"] as? Double,
                quantity = updates["quantity"] as? Int,
                status = updates["status"] as? String
            )
        )
        // Retrofit gives a null body for a non-2xx Response. That case is thrown as an
        // IOException, so safeApiCall reports it as "Network error: Failed to update product"
        // rather than by HTTP code.
        response.body() ?: throw IOException("Failed to update product")
    }

    override suspend fun deleteProduct(productId: String): ApiResponse<Unit> = safeApiCall {
        deleteProductCall(productId)
    }

    override suspend fun promoteProduct(
        productId: String,
        promotionType: String,
        duration: Int
    ): ApiResponse<Unit> = safeApiCall {
        promoteProductCall(productId, promotionType, duration)
    }

    // Order operations
    override suspend fun createOrder(
        buyerId: String,
        supplierId: String,
        productId: String,
        quantity: Int,
        unit: String,
        agreedPrice: Double,
        deliveryDetails: String
    ): ApiResponse<OrderResponse> = safeApiCall {
        createOrderCall(buyerId, supplierId, productId, quantity, unit, agreedPrice, deliveryDetails)
    }

    override suspend fun getOrders(userId: String): ApiResponse<List<OrderResponse>> = safeApiCall {
        getOrdersCall(userId)
    }

    override suspend fun updateOrderStatus(orderId: String, status: String): ApiResponse<Unit> = safeApiCall {
        // Both the order id and the new status travel in the request body. This uses the same
        // direct-service-then-Unit pattern as subscribeForLoanSeekers.
        RetrofitClient.apiService.updateOrderStatus(
            UpdateOrderStatusRequest(orderId, status)
        )
        Unit
    }

    // Rating operations
    override suspend fun submitRating(
        orderId: String,
        raterId: String,
        ratedUserId: String,
        rating: Int,
        comments: String,
        ratingType: String
    ): ApiResponse<Unit> = safeApiCall {
        // rating is an Int passed without a range check in this method.
        submitRatingCall(orderId, raterId, ratedUserId, rating, comments, ratingType)
    }

    override suspend fun getUserRatings(userId: String): ApiResponse<List<RatingResponse>> = safeApiCall {
        // Both rating lookups build a query object per call, GetUserRatings keyed by user and
        // GetProductRatings below keyed by product. Each returns its list inside Success.
        GetUserRatings(userId)()
    }

    override suspend fun getProductRatings(productId: String): ApiResponse<List<RatingResponse>> = safeApiCall {
        GetProductRatings(productId)()
    }

    // Matching operations
    override suspend fun findMatchingSuppliers(
        buyerId: String,
        productType: String,
        amount: Int,
        deliveryPlace: String,
        maxPrice: Double?
    ): ApiResponse<List<SupplierMatchResponse>> = safeApiCall {
        findMatchingSuppliersCall(buyerId, productType, amount, deliveryPlace, maxPrice)
    }

    override suspend fun findMatchingBuyers(
        supplierId: String,
        productId: String
    ): ApiResponse<List<BuyerMatchResponse>> = safeApiCall {
        // Only the two ids are sent. Any matching criteria beyond them are not supplied from here.
        findMatchingBuyersCall(supplierId, productId)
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
        deliveryDetails: String
    ): ApiResponse<AgreementResponse> = safeApiCall {
        createAgreementCall(buyerId, supplierId, productDetails, quantity, unit, amount, terms, deliveryDetails)
    }

    override suspend fun getAgreement(agreementId: String): ApiResponse<AgreementResponse> = safeApiCall {
        getAgreementCall(agreementId)
    }

    override suspend fun getUserAgreements(userId: String): ApiResponse<List<AgreementResponse>> = safeApiCall {
        // GetUserAgreements, like GetUser, is given this instance along with the id. The other
        // query classes in this file are built from their arguments alone.
        GetUserAgreements(userId, this)()
    }

    override suspend fun signAgreement(agreementId: String, userId: String): ApiResponse<Unit> = safeApiCall {
        signAgreementCall(agreementId, userId)
    }

    override suspend fun updateAgreementStatus(agreementId: String, status: String): ApiResponse<Unit> = safeApiCall {
        RetrofitClient.apiService.updateAgreementStatus(
            UpdateAgreementStatusRequest(agreementId, status)
        )
        Unit
    }

    override suspend fun respondToAgreement(agreementId: String, accepted: Boolean): ApiResponse<Unit> = safeApiCall {
        respondToAgreementCall(agreementId, accepted)
    }

    // Service operations
    override suspend fun linkTelebirrAccount(userId: String, telebirrAccount: String): ApiResponse<Unit> = safeApiCall {
        linkTelebirrAccountCall(userId, telebirrAccount)
    }

    override suspend fun placeTelebirrHold(userId: String, agreementId: String, amount: Double): ApiResponse<Unit> = safeApiCall {
        // amount is a Double passed straight through, with no rounding or sign check in this
        // method.
        placeTelebirrHoldCall(userId, agreementId, amount)
    }

    override suspend fun releaseTelebirrHold(agreementId: String): ApiResponse<Unit> = safeApiCall {
        releaseTelebirrHoldCall(agreementId)
    }

    override suspend fun processPayment(userId: String, amount: Double, purpose: String): ApiResponse<Unit> = safeApiCall {
        processPaymentCall(userId, amount, purpose)
    }

    override suspend fun payNotificationFee(userId: String, numberOfNotifications: Int): ApiResponse<Unit> = safeApiCall {
        // Both this fee method and payPriceInfoFee below pass a count rather than a money amount.
        // No price is computed in this class.
        payNotificationFeeCall(userId, numberOfNotifications)
    }

    override suspend fun payPriceInfoFee(userId: String, numberOfPages: Int): ApiResponse<Unit> = safeApiCall {
        payPriceInfoFeeCall(userId, numberOfPages)
    }

    override suspend fun payProductPromotionFee(userId: String, productType: String, promotionType: String, duration: Int): ApiResponse<Unit> = safeApiCall {
        payProductPromotionFeeCall(userId, productType, promotionType, duration)
    }

    override suspend fun payServiceFee(userId: String, amount: Double): ApiResponse<Unit> = safeApiCall {
        payServiceFeeCall(userId, amount)
    }

    // Loan operations
    override suspend fun requestBankLoan(userId: String, agreementId: String, amount: Double, term: String, loanPurpose: String): ApiResponse<Unit> = safeApiCall {
        requestBankLoanCall(userId, agreementId, amount, term, loanPurpose)
    }

    override suspend fun getLoanOffers(userId: String): ApiResponse<List<LoanOfferResponse>> = safeApiCall {
        getLoanOffersCall(userId)
    }

    override suspend fun acceptLoanOffer(loanOfferId: String): ApiResponse<Unit> = safeApiCall {
        acceptLoanOfferCall(loanOfferId)
    }

    override suspend fun shareAgreementWithBanks(agreementId: String, bankIds: List<String>): ApiResponse<Unit> = safeApiCall {
        // An empty bankIds list is forwarded as is, without a local check.
        shareAgreementWithBanksCall(agreementId, bankIds)
    }

    // Notification operations
    override suspend fun getNotifications(userId: String): ApiResponse<List<NotificationResponse>> = safeApiCall {
        getNotificationsCall(userId)
    }

    override suspend fun markNotificationAsRead(notificationId: String): ApiResponse<Unit> = safeApiCall {
        markNotificationAsReadCall(notificationId)
    }

    override suspend fun deleteNotification(notificationId: String): ApiResponse<Unit> = safeApiCall {
        deleteNotificationCall(notificationId)
    }

    override suspend fun getUnreadNotificationCount(userId: String): ApiResponse<Int> = safeApiCall {
        // The count arrives as an Int inside Success. On any failure the caller gets Error, not a
        // count of zero.
        GetUnreadNotificationCount(userId)()
    }

    // Helper function for safe API calls
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiResponse<T> {
        // Any Throwable thrown inside apiCall is caught, so the method returns Success or Error
        // and does not pass the exception on.
        return try {
            val response = apiCall()
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            // HttpException does not extend IOException, so the first two branches never overlap.
            // Anything else falls to the "Unexpected error" message built from the exception's
            // message, which prints as null when there is none.
            when (e) {
                is IOException -> ApiResponse.Error("Network error: ${e.message}")
                is HttpException -> {
                    // Four status codes get fixed messages. Any other code, for example 502,
                    // becomes "HTTP error: 502". Retrofit throws HttpException for non-2xx replies
                    // of service methods that return the body type directly, not for those that
                    // return Response.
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

    // Mapping functions, used by the per-call files to cache what the server returns. They hand on
    // to the shared mappers in core.mapping.
    internal fun toUserEntity(user: UserResponse): UserEntity = user.toDomainModel().toEntity()

    internal fun toAgreementEntity(agreement: AgreementResponse): AgreementEntity = agreement.toEntity()

    internal fun toNotificationEntity(notification: NotificationResponse): NotificationEntity = notification.toEntity()
}
