/*
 * Gives each screen or graph a route string, held by one singleton subclass of a sealed type, so
 * callers can name a destination by object instead of by literal text. Destinations that take
 * arguments pair a route pattern with a createRoute builder. In the pattern, brace placeholders
 * mark path segments and query values, and the builder splices concrete values into the same
 * layout. The pattern and its builder must agree on segment order and query names, and the
 * companion's key constants spell those placeholder names. Builders insert values with no
 * encoding, so each value must be plain text that needs none.
 */
package com.renvavex.core.navigation

/**
 * All navigation destinations of the application.
 * @param route The route path for navigation
 */
sealed class MainDestination(val route: String) {
    // Splash & Auth
    object Splash : MainDestination("splash")
    object Login : MainDestination("login")
    object Register : MainDestination("register")
    object ForgotPassword : MainDestination("forgot_password")
    /** Terms of Service screen route */
    object TermsOfService : MainDestination("terms_of_service")
    /** Privacy Policy screen route */
    object PrivacyPolicy : MainDestination("privacy_policy")
    object UserTypeSelection : MainDestination("user_type_selection")
    object Welcome : MainDestination("welcome")
    object GeneralWelcome : MainDestination("general_welcome")

    // Onboarding
    object OnboardingBuyer : MainDestination("onboarding_buyer")
    object OnboardingSupplier : MainDestination("onboarding_supplier")
    object OnboardingBank : MainDestination("onboarding_bank")

    // Home
    object Home : MainDestination("home")

    // Buyer Features
    object BuyerDashboard : MainDestination("buyer_dashboard")
    object BuyerMatches : MainDestination("buyer_matches")
    object BuyerInquiryResponses : MainDestination("buyer_inquiry_responses")
    object BuyerWelcome : MainDestination("buyer_welcome")
    object PostService : MainDestination("post_service")
    /**
     * Every argument here is a query value, so the pattern puts a question mark right after the
     * base name. The builder always writes all four. For example, createRoute("s1", "Rice",
     * 1500.0, "net30") gives negotiation?serviceId=s1&name=Rice&price=1500.0&terms=net30.
     */
    object Negotiation : MainDestination("negotiation?serviceId={serviceId}&name={name}&price={price}&terms={terms}") {
        /**
         * Name and terms are free text inserted raw, so they must not contain '&', '=' or '#'.
         * Price uses Double's default text form, so 1500 prints as 1500.0 and values of ten
         * million or more switch to exponent form such as 1.0E7.
         */
        fun createRoute(
            serviceId: String,
            name: String,
            price: Double,
            terms: String
        ) = "negotiation?serviceId=$serviceId&name=$name&price=$price&terms=$terms"
    }

    // Delivery Features
    object DeliveryAgreementScreen : MainDestination("delivery_agreement/{agreementId}") {
        /**
         * The id fills one path segment, so it must contain no '/'; an extra slash would add
         * segments the one-placeholder pattern does not have.
         */
        fun createRoute(agreementId: String) = "delivery_agreement/$agreementId"
    }
    object DeliveryConfirmationScreen : MainDestination("delivery_confirmation")
    /**
     * The three path segments go in the order agreementId, totalAmount, userId, and the builder
     * keeps that order. For example, createRoute("a1", 99.5, "u2") gives
     * escrow_payment/a1/99.5/u2. Swapping arguments would bind the amount to another placeholder.
     */
    object EscrowPayment : MainDestination("escrow_payment/{agreementId}/{totalAmount}/{userId}") {
        fun createRoute(agreementId: String, totalAmount: Double, userId: String) =
            "escrow_payment/$agreementId/$totalAmount/$userId"
    }

    // Live Broadcasting
    object LiveBroadcaster : MainDestination("live_broadcaster/{broadcasterId}") {
        fun createRoute(broadcasterId: String) = "live_broadcaster/$broadcasterId"
    }

    /**
     * The segment is named productId, the same name ProductDetail and EditProduct use, so all
     * three share KEY_PRODUCT_ID.
     */
    object LivePlayer : MainDestination("live_player/{productId}") {
        fun createRoute(productId: String) = "live_player/$productId"
    }

    object EditBusinessProfile : MainDestination("edit_business_profile")

    // Delivery Features
    object DeliveryPosting : MainDestination("delivery_posting")

    // Financial
    object SubscriptionGraph : MainDestination("subscription_graph")

    object ServicePortfolio : MainDestination("service_portfolio")
    object ServiceProviderDashboard : MainDestination("service_provider_dashboard")
    object ProviderEarnings : MainDestination("provider_earnings")
    object ProviderAvailability : MainDestination("provider_availability")

    object ClientReviews : MainDestination("client_reviews")

    object SupportTickets : MainDestination("support_tickets")
    object PerformanceStats : MainDestination("performance_stats")

    object BuyerSubscription : MainDestination("buyer_subscription")

    // Product Details
    object ProductDetail : MainDestination("product_detail/{productId}") {
        /**
         * Produces the same string as the companion's createProductDetailRoute, so both must
         * change together if this pattern changes.
         */
        fun createRoute(productId: String) = "product_detail/$productId"
    }


    // Profile
    object Profile : MainDestination("profile")
    object EditProfile : MainDestination("edit_profile")
    object Settings : MainDestination("settings")
    object Notifications : MainDestination("notifications")

    // Transport/Logistics
    object DelivererDashboard : MainDestination("deliverer_dashboard")
    object RouteOptimizer : MainDestination("route_optimizer")
    object DelivererEarnings : MainDestination("deliverer_earnings")
    object VehicleManagement : MainDestination("vehicle_management")
    object DelivererAvailabilityPosting : MainDestination("deliverer_availability_posting")

    // Products
    object Products : MainDestination("products")
    object ProductManagement : MainDestination("product_management")
    object EditProduct : MainDestination("edit_product/{productId}") {
        fun createRoute(productId: String) = "edit_product/$productId"
    }
    object SupplierSubscription : MainDestination("supplier_subscription")
    object BuyerSavedFilters : MainDestination("buyer_saved_filters")
    /**
     * The purchase id is a required path segment, matched by KEY_PURCHASE_ID in the companion.
     */
    object SupplierSelectionScreen : MainDestination("supplier_selection/{purchaseId}") {
        fun createRoute(purchaseId: String) = "supplier_selection/$purchaseId"
    }

    // Product Posting Features
    object ProductPosting : MainDestination("product_posting")
    /**
     * The category query is optional. createRoute() gives product_dashboard, and
     * createRoute("grain") gives product_dashboard?category=grain. Only null drops the query, so
     * createRoute("") still writes product_dashboard?category= with an empty value.
     */
    object ProductDashboard : MainDestination("product_dashboard?category={category}") {
        fun createRoute(category: String? = null) =
            if (category != null) "product_dashboard?category=$category"
            else "product_dashboard"
    }
    /**
     * Category is a required path segment and returnRoute an optional query value. The empty
     * default drops the query: createRoute("seeds") gives category_subscription/seeds, while
     * createRoute("seeds", "home") gives category_subscription/seeds?returnRoute=home. Because
     * returnRoute is inserted raw, it must be a plain route with no '?' or '&' of its own.
     */
    object CategorySubscription : MainDestination("category_subscription/{category}?returnRoute={returnRoute}") {
        fun createRoute(category: String, returnRoute: String = "") =
            if (returnRoute.isNotEmpty()) "category_subscription/$category?returnRoute=$returnRoute"
            else "category_subscription/$category"
    }
    object ProductCategories : MainDestination("product_categories")


    object ProductPromotionScreen : MainDestination("product_promotion")
    object CustomerAnalytics : MainDestination("customer_analytics")
    object RevenueAnalytics : MainDestination("revenue_analytics")

    // Checkout
    object Checkout : MainDestination("checkout")

    object CompareProducts : MainDestination("compare_products")
    object SavedComparisons : MainDestination("saved_comparisons")

    object ProductInventory : MainDestination("product_inventory")

    // Market Prices
    object MarketPrices : MainDestination("market_prices")
    object PriceAlerts : MainDestination("price_alerts")
    object PriceTrends : MainDestination("price_trends")

    // Chat
    object ChatList : MainDestination("chat_list_main")
    /**
     * Produces the same string as the companion's createChatRoute. The chat_main prefix differs
     * from ChatList's chat_list_main, so the two patterns stay distinct.
     */
    object Chat : MainDestination("chat_main/{chatRoomId}") {
        fun createRoute(chatRoomId: String) = "chat_main/$chatRoomId"
    }

    // Promotional Services Features
    object Promotion : MainDestination("promotion")

    // Agreement Features
    object Agreements : MainDestination("agreement")

    // Graph Routes
    object Auth : MainDestination("auth")
    object MainGraph : MainDestination("main_graph")

    // Payment & Promotion Features
    object PromotionDetails : MainDestination("promotion_details/{promotionId}") {
        fun createRoute(promotionId: String) = "promotion_details/$promotionId"
    }

    // Search & Browse Features
    object AdvancedSearch : MainDestination("advanced_search/{userType}?filterId={filterId}") {
        /**
         * userType is a required segment, and filterId is appended only when it is non-null.
         * createRoute("buyer") gives advanced_search/buyer, and createRoute("buyer", "f3") gives
         * advanced_search/buyer?filterId=f3.
         */
        fun createRoute(userType: String, filterId: String? = null) =
            "advanced_search/$userType" + (filterId?.let { "?filterId=$it" } ?: "")
    }
    object GlobalSearch : MainDestination("global_search/{userType}") {
        fun createRoute(userType: String) = "global_search/$userType"
    }

    // Notification Features
    object NotificationCart : MainDestination("notification_cart")
    /**
     * quantity and userId are required path segments. productId and goLive are optional queries
     * gathered in a list, so the '?' and '&' separators appear only between parameters that are
     * present.
     */
    object NotificationFeePayment : MainDestination("notification_fee_payment/{quantity}/{userId}?productId={productId}&goLive={goLive}") {
        /**
         * goLive is written only when true, so false and omitted produce the same route.
         * createRoute(3, "u1", goLive = true) gives notification_fee_payment/3/u1?goLive=true, and
         * createRoute(3, "u1", "p9", true) gives
         * notification_fee_payment/3/u1?productId=p9&goLive=true.
         */
        fun createRoute(quantity: Int, userId: String, productId: String? = null, goLive: Boolean = false): String {
            var route = "notification_fee_payment/$quantity/$userId"
            val params = mutableListOf<String>()
            if (productId != null) {
                params.add("productId=$productId")
            }
            if (goLive) {
                params.add("goLive=true")
            }
            if (params.isNotEmpty()) {
                route += "?" + params.joinToString("&")
            }
            return route
        }
    }
    /**
     * Unlike the other optional-query builders, this one always writes productId, falling back to
     * ai_matching_unlock. So createRoute("u1") gives
     * ai_matching_payment/u1?productId=ai_matching_unlock.
     */
    object AiMatchingPayment : MainDestination("ai_matching_payment/{userId}?productId={productId}") {
        fun createRoute(userId: String, productId: String = "ai_matching_unlock") =
            "ai_matching_payment/$userId?productId=$productId"
    }
    /**
     * All three values are required path segments, in the order serviceType, userId, relatedId;
     * none may contain '/'.
     */
    object AiServicePayment : MainDestination("ai_service_payment/{serviceType}/{userId}/{relatedId}") {
        fun createRoute(serviceType: String, userId: String, relatedId: String) =
            "ai_service_payment/$serviceType/$userId/$relatedId"
    }
    object PriceInfoPayment : MainDestination("price_info_payment/{priceInfoId}/{userId}") {
        fun createRoute(priceInfoId: String, userId: String) =
            "price_info_payment/$priceInfoId/$userId"
    }
    /**
     * description is free text placed as a path segment, so it must contain no '/'. amount takes
     * Double text, so 20 becomes 20.0, as in promotion_boost_payment/u1/pr2/20.0/Weekend.
     */
    object PromotionBoostPayment : MainDestination("promotion_boost_payment/{userId}/{promotionId}/{amount}/{description}") {
        fun createRoute(userId: String, promotionId: String, amount: Double, description: String) =
            "promotion_boost_payment/$userId/$promotionId/$amount/$description"
    }

    object CreatePromotion : MainDestination("create_promotion")

    // Wishlist
    object Wishlist : MainDestination("buyer_wishlist")

    // Orders
    object Orders : MainDestination("orders")

    object TransactionHistory : MainDestination("transaction_history")
    object CreateProduct : MainDestination("create_product")

    // Bank Features
    object RiskAssessment : MainDestination("risk_assessment")
    object FinancialReports : MainDestination("financial_reports")
    object AuditLogs : MainDestination("audit_logs")
    object BankSubscription : MainDestination("bank_subscription")
    object UserManagement : MainDestination("user_management")

    // Admin Features
    object AdminDashboard : MainDestination("admin_dashboard")
    object SystemAnalytics : MainDestination("system_analytics")
    object AdminPayments : MainDestination("admin_payments")
    object SystemConfiguration : MainDestination("system_configuration")
    object Reports : MainDestination("reports")
    object UserReports : MainDestination("user_reports")

    // Content Moderation Features
    object ContentModeration : MainDestination("content_moderation")
    object ModeratorDashboard : MainDestination("moderator_dashboard")
    object ModerationAnalytics : MainDestination("moderation_analytics")
    object ModerationGuidelines : MainDestination("moderation_guidelines")
    object ReviewQueue : MainDestination("review_queue")
    object ModerationHistory : MainDestination("moderation_history")
    object FlaggedContent : MainDestination("flagged_content")

    // Order Features
    object OrderDetails : MainDestination("order_details/{orderId}") {
        fun createRoute(orderId: String) = "order_details/$orderId"
    }
    object OrderSuccess : MainDestination("order_success/{orderId}") {
        fun createRoute(orderId: String) = "order_success/$orderId"
    }
    
    // Order Confirmation Features
    object OrderConfirmation : MainDestination("order_confirmation/{orderId}") {
        fun createRoute(orderId: String) = "order_confirmation/$orderId"
    }
    
    // Order Tracking Features
    object OrderTracking : MainDestination("order_tracking/{orderId}") {
        fun createRoute(orderId: String) = "order_tracking/$orderId"
    }
    
    // Create Order Features
    object CreateOrder : MainDestination("create_order/{productId}?notificationPurchaseId={notificationPurchaseId}&agreementId={agreementId}") {
        /**
         * buildString appends the required product segment first, then joins whichever optional
         * ids are non-null, in a fixed order. createRoute("p1", agreementId = "a7") gives
         * create_order/p1?agreementId=a7, and passing both ids gives
         * create_order/p1?notificationPurchaseId=n4&agreementId=a7.
         */
        fun createRoute(
            productId: String,
            notificationPurchaseId: String? = null,
            agreementId: String? = null
        ) = buildString {
            append("create_order/$productId")
            val params = mutableListOf<String>()
            notificationPurchaseId?.let { params.add("notificationPurchaseId=$it") }
            agreementId?.let { params.add("agreementId=$it") }
            // Without this check, a call with neither optional id would leave a bare trailing
            // question mark.
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&"))
            }
        }
    }

    // Subscription Features
    object Subscription : MainDestination("subscriptions")
    object SubscriptionPlanSelection : MainDestination("subscription_plan_selection")
    /**
     * planName occupies a path segment, so a name containing '/' would not fit the
     * three-placeholder pattern. amount prints in Double form, such as 49.0.
     */
    object SubscriptionPayment : MainDestination("subscription_payment/{planId}/{planName}/{amount}") {
        fun createRoute(planId: String, planName: String, amount: Double) =
            "subscription_payment/$planId/$planName/$amount"
    }
    object SubscriptionSelection : MainDestination("subscription_selection")
    object PaidPlanSelection : MainDestination("paid_plan_selection")

    object SubscriptionRequired : MainDestination("subscription_required")

    object BusinessProfile : MainDestination("business_profile")

    object AIMatching : MainDestination("ai_matching")

    // Demand Analytics
    object DemandAnalytics : MainDestination("demand_analytics")

    // Product Preference Subscription
    object ProductPreferenceSubscription : MainDestination("product_preference_subscription")
    
    // Buyer Insights Subscription
    object BuyerInsightsSubscription : MainDestination("buyer_insights_subscription")

    // Buyer Product Request Features
    object BuyerPostRequirement : MainDestination("buyer_post_requirement")
    object BuyerLocationSelection : MainDestination("buyer_location_selection")

    object MarketReports : MainDestination("market_reports")

    object Cart : MainDestination("cart")

    // Submit Rating Features
    object SubmitRating : MainDestination("submit_rating/{orderId}/{ratedUserId}/{ratingType}") {
        /**
         * The segments follow the pattern's order of orderId, ratedUserId, ratingType, matching
         * KEY_ORDER_ID, KEY_RATED_USER_ID and KEY_RATING_TYPE.
         */
        fun createRoute(orderId: String, ratedUserId: String, ratingType: String) =
            "submit_rating/$orderId/$ratedUserId/$ratingType"
    }

    // Revenue Dashboard Features
    object Revenue : MainDestination("revenue_dashboard_main")

    // Agreement Features
    object AgreementList : MainDestination("agreement_list")
    object AgreementDetail : MainDestination("agreement_detail/{agreementId}") {
        fun createRoute(agreementId: String) = "agreement_detail/$agreementId"
    }
    object AgreementCreate : MainDestination("agreement_create")
    /**
     * Uses the same agreementId placeholder as AgreementDetail, DeliveryAgreementScreen and
     * EscrowPayment, so all of them share KEY_AGREEMENT_ID.
     */
    object AgreementSigningScreen : MainDestination("agreement_signing/{agreementId}") {
        fun createRoute(agreementId: String) = "agreement_signing/$agreementId"
    }

    // Promotion Dashboard
    object PromotionDashboard : MainDestination("promotion_dashboard")
    object PromotionAnalytics : MainDestination("promotion_analytics")

    // Price Subscription
    object PriceSubscription : MainDestination("price_subscription")
    object PriceSeekerDashboard : MainDestination("price_seeker_dashboard")

    // Quality Rating
    object QualityRating : MainDestination("quality_rating")

    object NotificationDetail : MainDestination("notification_detail/{notificationId}") {
        fun createRoute(notificationId: String) = "notification_detail/$notificationId"
    }

    object NotificationList : MainDestination("notification_list")

    object NotificationPreferences : MainDestination("notification_preferences")

    object NotificationPurchase : MainDestination("notification_purchase?productId={productId}&quantity={quantity}") {
        /**
         * Only null drops a parameter, so quantity 0 still gives quantity=0. createRoute() gives
         * notification_purchase, and createRoute(quantity = 5) gives
         * notification_purchase?quantity=5.
         */
        fun createRoute(productId: String? = null, quantity: Int? = null): String {
            val params = mutableListOf<String>()
            if (productId != null) params.add("productId=$productId")
            if (quantity != null) params.add("quantity=$quantity")
            return if (params.isEmpty()) "notification_purchase"
            else "notification_purchase?${params.joinToString("&")}"
        }
    }

    // Promotion Fee Payment
    object PromotionFeePayment : MainDestination("promotion_fee_payment/{productTypes}/{weeks}/{userId}") {
        /**
         * Both counts are Int path segments, written in the pattern's order. For example,
         * createRoute(2, 4, "u1") gives promotion_fee_payment/2/4/u1.
         */
        fun createRoute(productTypes: Int, weeks: Int, userId: String) =
            "promotion_fee_payment/$productTypes/$weeks/$userId"
    }

    // Delivery Features
    object DeliverySubscription : MainDestination("delivery_subscription")

    /**
     * The buyer_order_tracking prefix keeps this pattern separate from OrderTracking's
     * order_tracking, even though both take one orderId segment.
     */
    object BuyerOrderTracking : MainDestination("buyer_order_tracking/{orderId}") {
        fun createRoute(orderId: String) = "buyer_order_tracking/$orderId"
    }

    object OrderList : MainDestination("order_list/{userId}") {
        fun createRoute(userId: String) = "order_list/$userId"
    }

    object AiConsultation : MainDestination("ai_consultation")

    object LoanRequestScreen : MainDestination("loan_request?agreementId={agreementId}&requiredAmount={requiredAmount}") {
        /**
         * Both query values are always written, even though agreementId is nullable. A null is
         * interpolated as the text null, so createRoute(null, 250.0) gives
         * loan_request?agreementId=null&requiredAmount=250.0.
         */
        fun createRoute(agreementId: String?, requiredAmount: Double) =
            "loan_request?agreementId=$agreementId&requiredAmount=$requiredAmount"
    }

    object LoanManagement : MainDestination("loan_management_dashboard")

    // Graph Routes (Full Paths)
    object AppGraph : MainDestination("app_graph")

    // Supplier Matches
    object SupplierMatches : MainDestination("supplier_matches")
    object SupplierMatchAlerts : MainDestination("supplier_match_alerts")
    object SupplierDemandAlerts : MainDestination("supplier_demand_alerts")
    /**
     * Produces the same string as the companion's createMatchDetailsRoute.
     */
    object MatchDetails : MainDestination("match_details/{matchId}") {
        fun createRoute(matchId: String) = "match_details/$matchId"
    }

    // Additional Profile Features
    object BankDashboard : MainDestination("bank_dashboard")

    // Bank Flow Features
    object BankWelcome : MainDestination("bank_welcome")

    object BankAgreementValidation : MainDestination("bank_agreement_validation")

    object BankLoanOffer : MainDestination("bank_loan_offer")

    /**
     * Callers reach these members as MainDestination.KEY_... or MainDestination.createChatRoute
     * without naming a subclass.
     */
    companion object {
        // Navigation argument keys
        const val KEY_AGREEMENT_ID = "agreementId"
        const val KEY_AMOUNT = "amount"
        const val KEY_BROADCASTER_ID = "broadcasterId"
        const val KEY_CATEGORY = "category"
        const val KEY_CHAT_ROOM_ID = "chatRoomId"
        const val KEY_DESCRIPTION = "description"
        const val KEY_FILTER_ID = "filterId"
        const val KEY_GO_LIVE = "goLive"
        const val KEY_MATCH_ID = "matchId"
        const val KEY_NOTIFICATION_ID = "notificationId"
        const val KEY_NOTIFICATION_PURCHASE_ID = "notificationPurchaseId"
        const val KEY_OFFER_ID = "offerId"
        const val KEY_ORDER_ID = "orderId"
        const val KEY_PLAN_ID = "planId"
        const val KEY_PLAN_NAME = "planName"
        const val KEY_PRICE_INFO_ID = "priceInfoId"
        const val KEY_PRODUCT_ID = "productId"
        const val KEY_PRODUCT_TYPES = "productTypes"
        const val KEY_PROMOTION_ID = "promotionId"
        const val KEY_PURCHASE_ID = "purchaseId"
        const val KEY_QUANTITY = "quantity"
        const val KEY_RATED_USER_ID = "ratedUserId"
        const val KEY_RATING_TYPE = "ratingType"
        const val KEY_RELATED_ID = "relatedId"
        const val KEY_RETURN_ROUTE = "returnRoute"
        const val KEY_SERVICE_TYPE = "serviceType"
        const val KEY_TOTAL_AMOUNT = "totalAmount"
        const val KEY_USER_ID = "userId"
        const val KEY_USER_TYPE = "userType"
        const val KEY_WEEKS = "weeks"

        /**
         * These shortcuts produce the same strings as the createRoute of NotificationDetail,
         * ProductDetail, OrderDetails, MatchDetails and Chat. A change to any of those patterns
         * has to be made in both places.
         */
        fun createNotificationDetailRoute(id: String) = "notification_detail/$id"

        fun createProductDetailRoute(id: String) = "product_detail/$id"

        fun createOrderDetailsRoute(id: String) = "order_details/$id"

        fun createMatchDetailsRoute(id: String) = "match_details/$id"

        fun createChatRoute(id: String) = "chat_main/$id"
    }
}
