/*
 * Declares the suspend operations a data source must provide for users, products, orders,
 * subscriptions, price information, matching, agreements, loans, notifications, payments, ratings
 * and configuration. Every method is a suspend function, so it can only be called from a coroutine
 * or another suspend function. Each one wraps its result in ApiResponse, and Unit is the payload
 * where no data comes back. The interface holds no state and declares no order of calls; both are
 * left to implementations.
 */
package com.renvavex.core.datasource

import com.renvavex.core.NotificationResponse
import com.renvavex.core.OrderResponse
import com.renvavex.core.PriceInfoResponse
import com.renvavex.core.ProductResponse
import com.renvavex.core.UserResponse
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

import kotlin.Pair
import kotlin.Unit

/**
 * No member has a body, so all behaviour comes from the implementation, and callers typed against
 * this interface stay unchanged when the implementation is swapped.
 */
interface RemoteDataSource {

    // ==================== USERS ====================

    suspend fun getUser(userId: String): ApiResponse<UserResponse>

    /**
     * The returned UserResponse is whatever the implementation supplies, which is not necessarily
     * the object that was passed in.
     */
    suspend fun createUser(user: UserResponse): ApiResponse<UserResponse>

    suspend fun updateUser(
        userId: String,
        user: UserResponse
    ): ApiResponse<UserResponse>

    suspend fun deleteUser(userId: String): ApiResponse<Unit>

    suspend fun verifyUser(userId: String): ApiResponse<Unit>

    /**
     * Latitude and longitude are nullable, but the four administrative names are not. A location
     * can therefore be sent without coordinates, but never without region, zone, woreda and kebele
     * strings, though those strings may be empty.
     */
    suspend fun updateUserLocation(
        userId: String,
        region: String,
        zone: String,
        woreda: String,
        kebele: String,
        latitude: Double?,
        longitude: Double?
    ): ApiResponse<Unit>

    // ==================== PRODUCTS ====================

    suspend fun getProducts(
        categories: List<String>,
        region: String,
        minAmount: Int?,
        maxAmount: Int?,
        purpose: String
    ): ApiResponse<List<ProductResponse>>

    /**
     * Zone, woreda and kebele default to null, and these defaults apply to every call made through
     * the interface; an override may not redeclare them. Because the defaulted parameters come
     * before required ones, a caller that omits them must pass deliveryMethod, paymentTerms and
     * videoUrl by name.
     */
    suspend fun createProduct(
        supplierId: String,
        name: String,
        category: String,
        price: Double,
        quantity: Int,
        unit: String,
        region: String,
        zone: String? = null,
        woreda: String? = null,
        kebele: String? = null,
        deliveryMethod: String,
        paymentTerms: String,
        videoUrl: String
    ): ApiResponse<ProductResponse>

    /**
     * The map values have type Any, not Any?, so a null cannot be sent through this map. The
     * signature also does not fix which keys or value types are accepted.
     */
    suspend fun updateProduct(
        productId: String,
        updates: Map<String, Any>
    ): ApiResponse<ProductResponse>

    suspend fun deleteProduct(productId: String): ApiResponse<Unit>

    suspend fun promoteProduct(
        productId: String,
        promotionType: String,
        duration: Int
    ): ApiResponse<Unit>

    // ==================== ORDERS ====================

    suspend fun createOrder(
        buyerId: String,
        supplierId: String,
        productId: String,
        quantity: Int,
        unit: String,
        agreedPrice: Double,
        deliveryDetails: String
    ): ApiResponse<OrderResponse>

    suspend fun getOrders(userId: String): ApiResponse<List<OrderResponse>>

    suspend fun updateOrderStatus(
        orderId: String,
        status: String
    ): ApiResponse<Unit>

    // ==================== SUBSCRIPTIONS ====================

    suspend fun subscribeAsSupplier(
        userId: String,
        productTypes: List<String>,
        locations: List<String>,
        priceRange: Pair<Double, Double>,
        quantity: Int?
    ): ApiResponse<Unit>

    suspend fun subscribeForLoanSeekers(
        userId: String,
        loanTypes: List<String>,
        locations: List<String>,
        maxAmount: Double?
    ): ApiResponse<Unit>

    /**
     * Amount and maxNotifications are plain Int with no range in the type, so nothing in the
     * signature rules out zero or negative values.
     */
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
    ): ApiResponse<Unit>

    /**
     * Date is a String here, as in getPriceInformation, so its format is an agreement between
     * caller and implementation that the compiler does not check.
     */
    suspend fun subscribeForPriceInfo(
        userId: String,
        productTypes: List<String>,
        location: String,
        date: String,
        quantity: Int?,
        deliveryMeans: String
    ): ApiResponse<Unit>

    suspend fun updateSubscriptionPreferences(
        userId: String,
        categories: List<String>,
        limit: Int,
        days: Int,
        priceInfoSubscribed: Boolean
    ): ApiResponse<Unit>

    suspend fun unsubscribe(userId: String, subscriptionType: String): ApiResponse<Unit>

    // ==================== PRICE INFORMATION ====================

    suspend fun getPriceInformation(
        productTypes: List<String>,
        location: String?,
        date: String
    ): ApiResponse<PriceInfoResponse>

    /**
     * The result is Unit, so no page content comes back through this call; only the ApiResponse
     * wrapper carries the outcome.
     */
    suspend fun downloadPriceInfoPage(
        userId: String,
        pageId: String
    ): ApiResponse<Unit>

    // ==================== MATCHING ====================

    suspend fun findMatchingBuyers(
        supplierId: String,
        productId: String
    ): ApiResponse<List<BuyerMatchResponse>>

    /**
     * Unlike findMatchingBuyers, which takes only two identifiers, this call takes the search
     * criteria directly, and maxPrice may be null.
     */
    suspend fun findMatchingSuppliers(
        buyerId: String,
        productType: String,
        amount: Int,
        deliveryPlace: String,
        maxPrice: Double?
    ): ApiResponse<List<SupplierMatchResponse>>

    // ==================== AGREEMENTS ====================

    suspend fun createAgreement(
        buyerId: String,
        supplierId: String,
        productDetails: String,
        quantity: Int,
        unit: String,
        amount: Double,
        terms: String,
        deliveryDetails: String
    ): ApiResponse<AgreementResponse>

    suspend fun getAgreement(agreementId: String): ApiResponse<AgreementResponse>

    suspend fun updateAgreementStatus(
        agreementId: String,
        status: String
    ): ApiResponse<Unit>

    /**
     * Signing needs both the agreement and the user, whereas updateAgreementStatus and
     * respondToAgreement take only the agreement id.
     */
    suspend fun signAgreement(
        agreementId: String,
        userId: String
    ): ApiResponse<Unit>

    suspend fun getUserAgreements(userId: String): ApiResponse<List<AgreementResponse>>

    // ==================== LOAN OFFERS ====================

    suspend fun getLoanOffers(userId: String): ApiResponse<List<LoanOfferResponse>>

    suspend fun acceptLoanOffer(loanOfferId: String): ApiResponse<Unit>

    /**
     * A loan request is tied to an agreementId, so the caller must already hold an agreement
     * identifier.
     */
    suspend fun requestBankLoan(
        userId: String,
        agreementId: String,
        amount: Double,
        term: String,
        loanPurpose: String
    ): ApiResponse<Unit>

    suspend fun shareAgreementWithBanks(
        agreementId: String,
        bankIds: List<String>
    ): ApiResponse<Unit>

    // ==================== NOTIFICATIONS ====================

    suspend fun getNotifications(userId: String): ApiResponse<List<NotificationResponse>>

    suspend fun markNotificationAsRead(notificationId: String): ApiResponse<Unit>

    suspend fun deleteNotification(notificationId: String): ApiResponse<Unit>

    /**
     * The count comes back as a bare Int, so a caller can get it without loading the list through
     * getNotifications.
     */
    suspend fun getUnreadNotificationCount(userId: String): ApiResponse<Int>

    suspend fun requestAdditionalNotifications(
        userId: String,
        productType: String,
        numberOfNotifications: Int
    ): ApiResponse<Unit>

    // ==================== PAYMENTS ====================

    suspend fun processPayment(
        userId: String,
        amount: Double,
        purpose: String
    ): ApiResponse<Unit>

    suspend fun linkTelebirrAccount(
        userId: String,
        telebirrAccount: String
    ): ApiResponse<Unit>

    /**
     * A hold is placed with both userId and agreementId, but releaseTelebirrHold takes only
     * agreementId, so an implementation must be able to find a hold from the agreement alone.
     */
    suspend fun placeTelebirrHold(
        userId: String,
        agreementId: String,
        amount: Double
    ): ApiResponse<Unit>

    suspend fun releaseTelebirrHold(agreementId: String): ApiResponse<Unit>
    suspend fun payProductPromotionFee(
        userId: String,
        productType: String,
        promotionType: String,
        duration: Int
    ): ApiResponse<Unit>
    /**
     * PayPriceInfoFee and payNotificationFee take counts rather than money, so the caller does not
     * supply the price. PayServiceFee and processPayment take an explicit Double amount instead.
     */
    suspend fun payPriceInfoFee(
        userId: String,
        numberOfPages: Int
    ): ApiResponse<Unit>
    suspend fun payServiceFee(userId: String, amount: Double): ApiResponse<Unit>
    suspend fun payNotificationFee(userId: String, numberOfNotifications: Int): ApiResponse<Unit>

    // ==================== RATINGS ====================


    suspend fun submitRating(
        orderId: String,
        raterId: String,
        ratedUserId: String,
        rating: Int,
        comments: String,
        ratingType: String
    ): ApiResponse<Unit>
    /**
     * Ratings are read per user or per product, while submitRating names the rated party by
     * ratedUserId and ties the rating to an orderId.
     */
    suspend fun getUserRatings(userId: String): ApiResponse<List<RatingResponse>>
    suspend fun getProductRatings(productId: String): ApiResponse<List<RatingResponse>>

    suspend fun getAppConfig(): ApiResponse<AppConfigResponse>

    suspend fun getFeeStructure(): ApiResponse<FeeStructureResponse>
    /**
     * This overload takes and returns a whole UserResponse, while updateUserProfileSimple takes
     * separate nullable fields and returns Unit. Neither signature says how a null field is
     * treated.
     */
    suspend fun updateUserProfile(user: UserResponse): ApiResponse<UserResponse>
    suspend fun updateUserProfileSimple(
        userId: String,
        name: String?,
        phoneNumber: String?,
        profileImage: String?
    ): ApiResponse<Unit>
    /**
     * UserType is nullable, so a call with no type at all is allowed by the signature.
     */
    suspend fun updateUserType(
        userId: String,
        userType: String?
    ): ApiResponse<Unit>
    /**
     * Acceptance is a single Boolean, unlike updateAgreementStatus, which takes a free-form status
     * string.
     */
    suspend fun respondToAgreement(
        agreementId: String,
        accepted: Boolean
    ): ApiResponse<Unit>
    suspend fun getUserStats(userId: String): ApiResponse<UserStatsResponse>

    // ==================== ADMIN ====================

    suspend fun getPlatformStats(): ApiResponse<PlatformStatsResponse>

    // ==================== FILTERS ====================

    suspend fun searchProducts(
        query: String,
        category: String?,
        region: String?,
        minPrice: Double?,
        maxPrice: Double?,
        purpose: String?
    ): ApiResponse<List<ProductResponse>>

    /**
     * This call, getAppConfig, getFeeStructure and getPlatformStats take no arguments, so their
     * results cannot be scoped to a user through these signatures.
     */
    suspend fun getRegions(): ApiResponse<List<String>>

    /**
     * Purpose is also a filter in getProducts, where it is required, and in searchProducts, where
     * it is nullable; the type alone does not limit which strings are valid.
     */
    suspend fun updatePurchasePurpose(userId: String, purpose: String): ApiResponse<Unit>
}
