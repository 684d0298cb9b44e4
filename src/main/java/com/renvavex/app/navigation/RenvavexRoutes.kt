/*
 * Holds every route name as a compile-time string constant, grouped into auth flow, main graph,
 * buyer role and common screens. Navigation matches routes by their exact text, so each value must
 * be unique unless two names are meant to share one route, and it must match the route the graph
 * registers.
 */
package com.renvavex.app.navigation

object RenvavexRoutes {
    // Auth Graph Destinations
    const val SPLASH = "splash"
    const val USER_TYPE_SELECTION = "user_type_selection"
    const val LOGIN = "login"
    const val REGISTER = "register"
    const val ONBOARDING_BUYER = "onboarding_buyer"
    const val ONBOARDING_SUPPLIER = "onboarding_supplier"
    const val ONBOARDING_BANK = "onboarding_bank"
    const val AUTH = "auth"
    const val APP_GRAPH = "app_graph"


    // Main Graph
    const val MAIN_GRAPH = "main_graph"
    /**
     * Has the same value as MAIN_GRAPH, so both names resolve to one route; changing only one of
     * them would split them into two routes.
     */
    const val MAIN = "main_graph"

    // BUYER Role Destinations
    const val BUYER_DASHBOARD = "buyer_dashboard"
    const val BUYER_SEARCH = "buyer_search"
    const val BUYER_ADVANCED_SEARCH = "buyer_advanced_search"
    const val BUYER_SAVED_FILTERS = "buyer_saved_filters"
    const val BUYER_LOCATION_SELECTION = "buyer_location_selection"
    const val BUYER_ORDER_TRACKING = "buyer_order_tracking"

    // Common Destinations
    const val SETTINGS = "settings"
    const val NOTIFICATIONS = "notifications"
    const val HOME = "home"
    const val ORDERS = "orders"
    const val PROFILE = "profile"
    const val AGREEMENTS = "agreements"
    const val PRODUCT_MANAGEMENT = "product_management"


    const val PRODUCT_POSTING = "product_posting"
    const val QUALITY_RATING = "quality_rating"
    const val PRICE_INFO = "price_info"
    const val PROMOTION = "promotion"

    const val PRODUCTS = "products"

    const val SUBSCRIPTION = "subscription"
}
