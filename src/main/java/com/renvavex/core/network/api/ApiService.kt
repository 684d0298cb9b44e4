/*
 * Declares the HTTP endpoints the app calls on its backend, as one Retrofit interface with one
 * suspend method per request, covering users, products, orders, payments, notifications,
 * subscriptions, chat, agreements, loans, matching, ratings and delivery. Retrofit builds the
 * implementation at runtime, and each relative path is resolved against the base URL the Retrofit
 * instance was built with. Every method returns a Response wrapper, so an HTTP error status comes
 * back as a value for the caller to check, while network and parsing failures are thrown from the
 * suspend call. No call depends on another having run first.
 */
package com.renvavex.core.network.api

import com.renvavex.core.NotificationResponse
import com.renvavex.core.OrderResponse
import com.renvavex.core.PriceInfoResponse
import com.renvavex.core.ProductResponse
import com.renvavex.core.UserResponse
import com.renvavex.core.domain.models.DelivererEarnings
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.RouteOptimizationResult
import com.renvavex.core.domain.models.Vehicle
import com.renvavex.core.network.models.AdditionalNotificationsRequest
import com.renvavex.core.network.models.AgreementResponse
import com.renvavex.core.network.models.AgreementResponseRequest
import com.renvavex.core.network.models.AgreementShareRequest
import com.renvavex.core.network.models.AppConfigResponse
import com.renvavex.core.network.models.AuditEventRequest
import com.renvavex.core.network.models.BroadcastBoostRequest
import com.renvavex.core.network.models.BuyerMatchResponse
import com.renvavex.core.network.models.BuyerMatchingRequest
import com.renvavex.core.network.models.ChatRoomResponse
import com.renvavex.core.network.models.CreateAgreementRequest
import com.renvavex.core.network.models.CreateOrderRequest
import com.renvavex.core.network.models.CreateProductRequest
import com.renvavex.core.network.models.CreateUserRequest
import com.renvavex.core.network.models.DelivererSubscriptionRequest
import com.renvavex.core.network.models.DeliveryBidPayload
import com.renvavex.core.network.models.DeliveryBidResponse
import com.renvavex.core.network.models.DeliveryRequestPayload
import com.renvavex.core.network.models.DeliveryRequestResponse
import com.renvavex.core.network.models.FeeStructureResponse
import com.renvavex.core.network.models.FinancingRequestDto
import com.renvavex.core.network.models.LinkTelebirrRequest
import com.renvavex.core.network.models.LiveStreamInfoResponse
import com.renvavex.core.network.models.LoanOfferResponse
import com.renvavex.core.network.models.LoanRequest
import com.renvavex.core.network.models.LoanSeekerSubscriptionRequest
import com.renvavex.core.network.models.MessageResponse
import com.renvavex.core.network.models.NearbyNotificationSubscriptionRequest
import com.renvavex.core.network.models.NotificationFeeRequest
import com.renvavex.core.network.models.PaymentRequest
import com.renvavex.core.network.models.PlatformStatsResponse
import com.renvavex.core.network.models.PriceInfoDownloadRequest
import com.renvavex.core.network.models.PriceInfoFeeRequest
import com.renvavex.core.network.models.PriceInfoRequest
import com.renvavex.core.network.models.PriceInfoSubscriptionRequest
import com.renvavex.core.network.models.ProductFilterRequest
import com.renvavex.core.network.models.ProductPromotionRequest
import com.renvavex.core.network.models.ProductSearchRequest
import com.renvavex.core.network.models.ProductSubscriptionRequest
import com.renvavex.core.network.models.RatingResponse
import com.renvavex.core.network.models.ReleaseEscrowToSupplierRequest
import com.renvavex.core.network.models.ReleaseEscrowToSupplierResponse
import com.renvavex.core.network.models.ReleaseTelebirrRequest
import com.renvavex.core.network.models.SendMessageRequest
import com.renvavex.core.network.models.ServiceFeeRequest
import com.renvavex.core.network.models.SignAgreementRequest
import com.renvavex.core.network.models.SubmitRatingRequest
import com.renvavex.core.network.models.SubscriptionPreferencesRequest
import com.renvavex.core.network.models.SupplierMatchResponse
import com.renvavex.core.network.models.SupplierMatchingRequest
import com.renvavex.core.network.models.SupplierSubscriptionRequest
import com.renvavex.core.network.models.TelebirrHoldRequest
import com.renvavex.core.network.models.UnsubscribeRequest
import com.renvavex.core.network.models.UpdateAgreementStatusRequest
import com.renvavex.core.network.models.UpdateFcmTokenRequest
import com.renvavex.core.network.models.UpdateLocationRequest
import com.renvavex.core.network.models.UpdateOrderStatusRequest
import com.renvavex.core.network.models.UpdateProductRequest
import com.renvavex.core.network.models.UpdateProfileRequest
import com.renvavex.core.network.models.UpdatePurposeRequest
import com.renvavex.core.network.models.UpdateUserRequest
import com.renvavex.core.network.models.UpdateUserTypeRequest
import com.renvavex.core.network.models.UserStatsResponse
import com.renvavex.core.network.models.VerifyIdentityRequest
import com.renvavex.core.network.models.VerifyIdentityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    // User operations
    @GET("users/{userId}")
    suspend fun getUser(@Path("userId") userId: String): Response<UserResponse>

    /**
     * PUT sends the whole UpdateUserRequest as the new state. It returns the updated user, unlike
     * the PATCH calls further down that return no body.
     */
    @PUT("users/{userId}")
    suspend fun updateUser(@Path("userId") userId: String, @Body user: UpdateUserRequest): Response<UserResponse>

    /**
     * A Unit response means Retrofit discards the body, so callers learn the outcome only from the
     * status code.
     */
    @DELETE("users/{userId}")
    suspend fun deleteUser(@Path("userId") userId: String): Response<Unit>

    @POST("users")
    suspend fun createUser(@Body user: CreateUserRequest): Response<UserResponse>

    @POST("users/{userId}/verify")
    suspend fun verifyUser(@Path("userId") userId: String): Response<Unit>

    /**
     * Only the device-token update names the user in the path. The location update below does not.
     */
    @PATCH("users/{userId}/device-token")
    suspend fun updateFcmToken(@Path("userId") userId: String, @Body request: UpdateFcmTokenRequest): Response<Unit>

    /**
     * No user id appears in the URL, so which user is updated depends on the request body or on
     * credentials attached to the request.
     */
    @PATCH("users/location")
    suspend fun updateUserLocation(@Body request: UpdateLocationRequest): Response<Unit>

    // Product operations
    @POST("products/search")
    suspend fun searchProducts(@Body request: ProductSearchRequest): Response<List<ProductResponse>>

    /**
     * createProduct returns the created product, so the client can read fields filled in by the
     * server, such as the id used by updateProduct and deleteProduct.
     */
    @POST("products")
    suspend fun createProduct(@Body request: CreateProductRequest): Response<ProductResponse>

    /**
     * The productId in the path picks the product. The body carries only the new values.
     */
    @PUT("products/{productId}")
    suspend fun updateProduct(@Path("productId") productId: String, @Body request: UpdateProductRequest): Response<ProductResponse>

    /**
     * Deleting returns no body, so a caller must drop its own cached copy of the product after a
     * successful status.
     */
    @DELETE("products/{productId}")
    suspend fun deleteProduct(@Path("productId") productId: String): Response<Unit>

    /**
     * Ratings for one product. getUserRatings further down returns the same RatingResponse type
     * for a user.
     */
    @GET("products/{productId}/ratings")
    suspend fun getProductRatings(@Path("productId") productId: String): Response<List<RatingResponse>>

    // Order operations
    @GET("users/{userId}/orders")
    suspend fun getOrders(@Path("userId") userId: String): Response<List<OrderResponse>>

    /**
     * The created order comes back in the body. Status changes then go through updateOrderStatus,
     * whose path has no order id.
     */
    @POST("orders")
    suspend fun createOrder(@Body request: CreateOrderRequest): Response<OrderResponse>

    /**
     * The order id is not in the path, so UpdateOrderStatusRequest must carry which order to
     * change.
     */
    @PATCH("orders/status")
    suspend fun updateOrderStatus(@Body request: UpdateOrderStatusRequest): Response<Unit>

    // Payment operations
    @POST("payments/process")
    suspend fun processPayment(@Body request: PaymentRequest): Response<Unit>

    /**
     * placeTelebirrHold and releaseTelebirrHold are two independent requests. Nothing in this
     * interface links a release to an earlier hold except what their request bodies carry.
     */
    @POST("payments/telebirr/hold")
    suspend fun placeTelebirrHold(@Body request: TelebirrHoldRequest): Response<Unit>

    /**
     * Like the hold call, this returns only a status, so a caller cannot read a settled amount
     * from the response.
     */
    @POST("payments/telebirr/release")
    suspend fun releaseTelebirrHold(@Body request: ReleaseTelebirrRequest): Response<Unit>

    /**
     * Links an account through a request body only and returns no body.
     */
    @POST("payments/telebirr/link")
    suspend fun linkTelebirrAccount(@Body request: LinkTelebirrRequest): Response<Unit>

    // Notification operations
    @GET("users/{userId}/notifications")
    suspend fun getNotifications(@Path("userId") userId: String): Response<List<NotificationResponse>>

    /**
     * Marks one notification by id. getUnreadNotificationCount is a separate request, so a cached
     * count is not updated by this call.
     */
    @PATCH("notifications/{notificationId}/read")
    suspend fun markNotificationAsRead(@Path("notificationId") notificationId: String): Response<Unit>

    /**
     * Deletes by notification id alone, with no user in the path.
     */
    @DELETE("notifications/{notificationId}")
    suspend fun deleteNotification(@Path("notificationId") notificationId: String): Response<Unit>

    /**
     * The body is parsed as a bare JSON number into Int. Any other body shape fails in the
     * converter.
     */
    @GET("users/{userId}/notifications/unread-count")
    suspend fun getUnreadNotificationCount(@Path("userId") userId: String): Response<Int>

    /**
     * Each subscription kind has its own endpoint and request type, but all of them are undone
     * through the single unsubscribe endpoint further down.
     */
    @POST("subscriptions/product-notifications")
    suspend fun subscribeForProductNotifications(@Body request: ProductSubscriptionRequest): Response<Unit>

    /**
     * Same shape as the other subscription calls: POST a typed request and read only the status.
     */
    @POST("subscriptions/supplier")
    suspend fun subscribeAsSupplier(@Body request: SupplierSubscriptionRequest): Response<Unit>

    /**
     * Subscribing for price info and fetching it are separate calls. getPriceInformation is a POST
     * under a different path.
     */
    @POST("subscriptions/price-info")
    suspend fun subscribeForPriceInfo(@Body request: PriceInfoSubscriptionRequest): Response<Unit>

    /**
     * Uses POST so the query criteria travel in PriceInfoRequest as a JSON body rather than in the
     * URL.
     */
    @POST("price-info")
    suspend fun getPriceInformation(@Body request: PriceInfoRequest): Response<PriceInfoResponse>

    /**
     * The response type is Unit, so any page content the server returns is discarded and never
     * reaches the caller through this method.
     */
    @POST("price-info/download")
    suspend fun downloadPriceInfoPage(@Body request: PriceInfoDownloadRequest): Response<Unit>

    // Chat operations
    @GET("chat/rooms")
    suspend fun getChatRooms(@Query("userId") userId: String?): Response<List<ChatRoomResponse>>

    /**
     * Messages are fetched per room id. The ids come from the rooms returned by getChatRooms.
     */
    @GET("chat/rooms/{roomId}/messages")
    suspend fun getMessages(@Path("roomId") roomId: String): Response<List<MessageResponse>>

    /**
     * The stored message is returned, so a caller can show the server's copy rather than its own
     * draft.
     */
    @POST("messages")
    suspend fun sendMessage(@Body request: SendMessageRequest): Response<MessageResponse>

    // Agreement operations
    @GET("agreements/{agreementId}")
    suspend fun getAgreement(@Path("agreementId") agreementId: String): Response<AgreementResponse>

    /**
     * Lists all agreements of one user, with the same AgreementResponse type as the single fetch
     * above.
     */
    @GET("users/{userId}/agreements")
    suspend fun getUserAgreements(@Path("userId") userId: String): Response<List<AgreementResponse>>

    /**
     * The created agreement is returned. Status changes use updateAgreementStatus, which has no
     * agreement id in its path.
     */
    @POST("agreements")
    suspend fun createAgreement(@Body request: CreateAgreementRequest): Response<AgreementResponse>

    /**
     * The agreement id must travel inside UpdateAgreementStatusRequest because the path names
     * none.
     */
    @PATCH("agreements/status")
    suspend fun updateAgreementStatus(@Body request: UpdateAgreementStatusRequest): Response<Unit>

    /**
     * One endpoint for leaving any subscription, so UnsubscribeRequest must say which subscription
     * is meant.
     */
    @POST("subscriptions/unsubscribe")
    suspend fun unsubscribe(@Body request: UnsubscribeRequest): Response<Unit>

    // Financing operations
    @GET("loans/requests")
    suspend fun getFinancingRequests(): Response<List<FinancingRequestDto>>

    /**
     * Offers are fetched per user. Their ids are what acceptLoanOffer puts in its path.
     */
    @GET("users/{userId}/loan-offers")
    suspend fun getLoanOffers(@Path("userId") userId: String): Response<List<LoanOfferResponse>>

    /**
     * A POST with no body: the offer id in the path is the whole request.
     */
    @POST("loans/{loanOfferId}/accept")
    suspend fun acceptLoanOffer(@Path("loanOfferId") loanOfferId: String): Response<Unit>

    @PATCH("loans/{loanId}/status")
    suspend fun updateFinancingStatus(@Path("loanId") loanId: String, @Body request: Map<String, String>): Response<Unit>

    /**
     * Fee payments are separate POSTs under payments/. The matching subscription or feature call
     * is a different request, so it is not sent by this one.
     */
    @POST("payments/notification-fee")
    suspend fun payNotificationFee(@Body request: NotificationFeeRequest): Response<Unit>

    /**
     * Only the status code comes back, so a caller has no receipt object from this call.
     */
    @POST("payments/price-info-fee")
    suspend fun payPriceInfoFee(@Body request: PriceInfoFeeRequest): Response<Unit>

    /**
     * Fetches the fee configuration, typed as FeeStructureResponse.
     */
    @GET("config/fees")
    suspend fun getFeeStructure(): Response<FeeStructureResponse>

    /**
     * Matching is a POST with criteria in the body. The result is a list, which may be empty.
     */
    @POST("matching/suppliers")
    suspend fun findMatchingSuppliers(@Body request: SupplierMatchingRequest): Response<List<SupplierMatchResponse>>

    /**
     * Buyer-side counterpart of findMatchingSuppliers, with its own request and response types.
     */
    @POST("matching/buyers")
    suspend fun findMatchingBuyers(@Body request: BuyerMatchingRequest): Response<List<BuyerMatchResponse>>

    /**
     * Returns a single FinancingRequestDto, the same type getFinancingRequests lists.
     */
    @POST("loans/request")
    suspend fun requestBankLoan(@Body request: LoanRequest): Response<FinancingRequestDto>

    @PATCH("loans/{loanId}/rate")
    suspend fun proposeInterestRate(@Path("loanId") loanId: String, @Body request: Map<String, Double>): Response<Unit>

    /**
     * Despite the get name, this is a POST to products/filter with a ProductFilterRequest body. It
     * is separate from searchProducts and its ProductSearchRequest.
     */
    @POST("products/filter")
    suspend fun getProducts(@Body request: ProductFilterRequest): Response<List<ProductResponse>>

    /**
     * The body reuses ProductSearchRequest, the same type searchProducts sends, so changing that
     * class changes both requests.
     */
    @POST("buyer-requirements")
    suspend fun createRequirement(@Body request: ProductSearchRequest): Response<Unit>

    /**
     * Deletes a requirement by the id placed in the path.
     */
    @DELETE("buyer-requirements/{id}")
    suspend fun deleteRequirement(@Path("id") id: String): Response<Unit>

    /**
     * Requirements come back typed as ProductResponse, so they are parsed with the product model's
     * fields.
     */
    @GET("users/{userId}/buyer-requirements")
    suspend fun getBuyerRequirements(@Path("userId") userId: String): Response<List<ProductResponse>>

    /**
     * Ratings received by a user, parsed into the same RatingResponse type as product ratings.
     */
    @GET("users/{userId}/ratings")
    suspend fun getUserRatings(@Path("userId") userId: String): Response<List<RatingResponse>>

    /**
     * Unlike most POSTs here, this returns a typed result body in VerifyIdentityResponse.
     */
    @POST("identity/verify")
    suspend fun verifyIdentity(@Body request: VerifyIdentityRequest): Response<VerifyIdentityResponse>

    /**
     * The body is an untyped map written as-is into JSON, so its key names and value types are not
     * checked at compile time and a misspelled key goes unnoticed. Values typed Any must be types
     * the converter can serialize. Retrofit takes no wildcard in a body's type, hence Any as written.
     */
    @PATCH("delivery/orders/{orderId}/status")
    suspend fun updateDeliveryStatus(
        @Path("orderId") orderId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<Unit>

    /**
     * Takes no parameters, so the same platform-wide stats are requested for every user.
     */
    @GET("platform/stats")
    suspend fun getPlatformStats(): Response<PlatformStatsResponse>

    /**
     * Stream info is keyed by product id, not by a separate stream id.
     */
    @GET("live/{productId}/stream-info")
    suspend fun getLiveStreamInfo(@Path("productId") productId: String): Response<LiveStreamInfoResponse>

    /**
     * App-wide configuration, fetched with no user context in the request.
     */
    @GET("config/app")
    suspend fun getAppConfig(): Response<AppConfigResponse>

    /**
     * Like the other PATCH calls on users/ without an id, the target user is not in the URL.
     */
    @PATCH("users/profile")
    suspend fun updateUserProfile(@Body request: UpdateProfileRequest): Response<Unit>

    /**
     * promoteProduct and payProductPromotionFee send the same ProductPromotionRequest type. Paying
     * the fee and starting the promotion are separate requests.
     */
    @POST("products/promote")
    suspend fun promoteProduct(@Body request: ProductPromotionRequest): Response<Unit>

    /**
     * Shares its body type with promoteProduct, so a field added there is sent on both calls.
     */
    @POST("payments/product-promotion-fee")
    suspend fun payProductPromotionFee(@Body request: ProductPromotionRequest): Response<Unit>

    /**
     * A broadcast boost has its own request type and path, apart from product promotion.
     */
    @POST("promotions/broadcast-boost")
    suspend fun broadcastBoost(@Body request: BroadcastBoostRequest): Response<Unit>

    /**
     * Pays a service fee and returns only a status.
     */
    @POST("payments/service-fee")
    suspend fun payServiceFee(@Body request: ServiceFeeRequest): Response<Unit>

    /**
     * Per-user statistics, typed as UserStatsResponse.
     */
    @GET("users/{userId}/stats")
    suspend fun getUserStats(@Path("userId") userId: String): Response<UserStatsResponse>

    /**
     * Replaces the preference fields sent in the body for the user named in the path.
     */
    @PATCH("users/{userId}/subscription-preferences")
    suspend fun updateSubscriptionPreferences(@Path("userId") userId: String, @Body request: SubscriptionPreferencesRequest): Response<Unit>

    /**
     * A null status is left out of the query string by Retrofit, so the default call asks for
     * orders with no status filter. The list is parsed straight into the domain Order class, so
     * renaming its properties changes how the JSON is read.
     */
    @GET("delivery/orders")
    suspend fun getDeliveryOrders(
        @Query("status") status: String? = null
    ): Response<List<Order>>

    /**
     * Accepting takes only the order id in the path, with no body.
     */
    @POST("delivery/orders/{orderId}/accept")
    suspend fun acceptDeliveryOrder(@Path("orderId") orderId: String): Response<Unit>

    /**
     * Parsed directly into the domain DelivererEarnings model rather than a network response
     * class.
     */
    @GET("delivery/earnings")
    suspend fun getDelivererEarnings(): Response<DelivererEarnings>

    /**
     * No parameters; the result is parsed straight into the domain RouteOptimizationResult.
     */
    @GET("delivery/route-optimizations")
    suspend fun getRouteOptimizations(): Response<RouteOptimizationResult>

    /**
     * Regions arrive as plain strings, with no ids or structure.
     */
    @GET("regions")
    suspend fun getRegions(): Response<List<String>>

    /**
     * Another subscription kind; like the others, it is ended through the shared unsubscribe
     * endpoint.
     */
    @POST("subscriptions/loan-seekers")
    suspend fun subscribeForLoanSeekers(@Body request: LoanSeekerSubscriptionRequest): Response<Unit>

    /**
     * Returns a typed ReleaseEscrowToSupplierResponse, unlike the Telebirr hold and release calls,
     * which return only a status.
     */
    @POST("payments/escrow/release-to-supplier")
    suspend fun releaseEscrowToSupplier(@Body request: ReleaseEscrowToSupplierRequest): Response<ReleaseEscrowToSupplierResponse>

    /**
     * Sends one audit event per call and returns no body.
     */
    @POST("audit/log")
    suspend fun logAuditEvent(@Body request: AuditEventRequest): Response<Unit>

    /**
     * The user is not in the path, so the request body or the request's credentials decide whose
     * type changes.
     */
    @PATCH("users/type")
    suspend fun updateUserType(@Body request: UpdateUserTypeRequest): Response<Unit>

    /**
     * Same pattern as updateUserType, under users/purpose.
     */
    @PATCH("users/purpose")
    suspend fun updatePurchasePurpose(@Body request: UpdatePurposeRequest): Response<Unit>

    /**
     * Returns only a status, so the caller gets no count of how many notifications were added.
     */
    @POST("notifications/request-additional")
    suspend fun requestAdditionalNotifications(@Body request: AdditionalNotificationsRequest): Response<Unit>

    /**
     * Subscription for nearby notifications, with the same POST-and-status shape as the other
     * subscriptions.
     */
    @POST("subscriptions/nearby-notifications")
    suspend fun subscribeForNearbyNotifications(@Body request: NearbyNotificationSubscriptionRequest): Response<Unit>

    // Delivery endpoints
    @POST("delivery/requests")
    suspend fun createDeliveryRequest(@Body request: DeliveryRequestPayload): Response<Unit>

    /**
     * As with getDeliveryOrders, a null status drops the query parameter and asks for requests in
     * every status.
     */
    @GET("delivery/requests")
    suspend fun getDeliveryRequests(@Query("status") status: String? = null): Response<List<DeliveryRequestResponse>>

    /**
     * GET and the submitDeliveryBid POST share this path. The HTTP method alone picks between
     * listing and adding bids.
     */
    @GET("delivery/requests/{requestId}/bids")
    suspend fun getDeliveryBids(@Path("requestId") requestId: String): Response<List<DeliveryBidResponse>>

    /**
     * The request id goes in the path and the bid details in DeliveryBidPayload.
     */
    @POST("delivery/requests/{requestId}/bids")
    suspend fun submitDeliveryBid(
        @Path("requestId") requestId: String,
        @Body request: DeliveryBidPayload
    ): Response<Unit>

    /**
     * Both ids are in the path, so a bid is accepted only under the request id it is sent with.
     */
    @PATCH("delivery/requests/{requestId}/bids/{bidId}/accept")
    suspend fun acceptDeliveryBid(
        @Path("requestId") requestId: String,
        @Path("bidId") bidId: String
    ): Response<Unit>

    /**
     * Subscribes a deliverer to delivery requests; undone through unsubscribe like the other
     * subscriptions.
     */
    @POST("subscriptions/deliverer")
    suspend fun subscribeToDeliveryRequests(@Body request: DelivererSubscriptionRequest): Response<Unit>

    /**
     * Vehicles are parsed into the domain Vehicle class, the same type addVehicle sends.
     */
    @GET("delivery/vehicles")
    suspend fun getVehicles(): Response<List<Vehicle>>

    /**
     * The domain Vehicle is serialized as the request body, so its properties form the JSON the
     * server receives.
     */
    @POST("delivery/vehicles")
    suspend fun addVehicle(@Body vehicle: Vehicle): Response<Unit>

    // Rating/review endpoints
    @POST("ratings")
    suspend fun submitRating(@Body request: SubmitRatingRequest): Response<Unit>

    // Agreement/contract endpoints
    @POST("agreements/sign")
    suspend fun signAgreement(@Body request: SignAgreementRequest): Response<Unit>

    /**
     * Answering an agreement is a POST separate from signAgreement, with its own request type.
     */
    @POST("agreements/respond")
    suspend fun respondToAgreement(@Body request: AgreementResponseRequest): Response<Unit>

    /**
     * Shares an agreement through one POST whose body names what is shared. Only a status comes
     * back.
     */
    @POST("agreements/share-with-banks")
    suspend fun shareAgreementWithBanks(@Body request: AgreementShareRequest): Response<Unit>
}
