/*
 * Declares named navigation routes as singleton objects, each holding a route string. Detail
 * destinations hold a pattern with a placeholder and a createRoute helper that fills it, so id 5
 * gives "agreement/detail/5". Each helper writes its path out by hand, so changing a pattern means
 * changing the matching helper too.
 */
package com.renvavex.core.navigation

/**
 * Sealed class defining all navigation destinations in the app
 */
sealed class Destinations(val route: String) {
    // Authentication
    object Splash : Destinations("splash")
    object Login : Destinations("login")
    object Register : Destinations("register")
    
    // Main app
    object Home : Destinations("home")
    object Profile : Destinations("profile")
    object Settings : Destinations("settings")
    
    // Feature screens
    object NotificationList : Destinations("notification/list")
    object NotificationDetail : Destinations("notification/detail/{notificationId}") {
        fun createRoute(id: String): String =
            "notification/detail/$id"
    }
    
    object AgreementList : Destinations("agreement/list")
    object AgreementDetail : Destinations("agreement/detail/{agreementId}") {
        fun createRoute(id: String): String =
            "agreement/detail/$id"
    }
    
    object Subscription : Destinations("subscription")
}
