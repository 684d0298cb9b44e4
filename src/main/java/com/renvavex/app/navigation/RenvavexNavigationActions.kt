/*
 * Wraps one NavHostController so screens can ask for navigation by method instead of building
 * navigation options themselves. Routes come from MainDestination, either fixed or built by
 * createRoute. Auth, onboarding and user type moves are handed to shared extension functions.
 * restoreState on the main screens only brings back state that navigateToHome saved while popping
 * to the main graph.
 */
package com.renvavex.app.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.navigation.navigateToAuth
import com.renvavex.core.navigation.navigateToMain
import com.renvavex.core.navigation.navigateToOnboarding
import com.renvavex.core.navigation.navigateToUserTypeSelection

class RenvavexNavigationActions(private val navController: NavHostController) {

    /**
     * launchSingleTop stops a route that is already on top of the back stack from being pushed a
     * second time.
     */
    fun navigateTo(route: String) {
        navController.navigate(route) {
            launchSingleTop = true
        }
    }

    // تنقل إلى اللوحة الرئيسية
    fun navigateToMain() {
        navController.navigateToMain()
    }

    // تنقل إلى المصادقة
    fun navigateToAuth() {
        navController.navigateToAuth()
    }

    // تنقل إلى اختيار نوع المستخدم
    fun navigateToUserTypeSelection() {
        navController.navigateToUserTypeSelection()
    }

    // تنقل إلى رحلة المستخدم (onboarding)
    fun navigateToOnboarding(userType: UserType) {
        navController.navigateToOnboarding(userType)
    }

    // العودة إلى الشاشة السابقة
    fun navigateBack() {
        // The Boolean result of popBackStack is ignored, so callers cannot tell whether a screen
        // was actually removed.
        navController.popBackStack()
    }

    fun navigateToHome() {
        navController.navigate(MainDestination.Home.route) {
            // Pops every entry above the main graph and saves their state, so returning Home
            // shortens the back stack without losing those screens; restoreState then brings back
            // Home's own saved state if it has any.
            popUpTo(MainDestination.MainGraph.route) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToProfile() {
        // There is no popUpTo here, so Profile is pushed above the current screen; the same holds
        // for each method below.
        navController.navigate(MainDestination.Profile.route) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToAgreements() {
        navController.navigate(MainDestination.Agreements.route) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToBuyerDashboard() {
        navController.navigate(MainDestination.BuyerDashboard.route) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToBuyerSearch() {
        // The role argument is fixed to BUYER, as it is for AdvancedSearch below.
        navController.navigate(MainDestination.GlobalSearch.createRoute("BUYER")) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToBuyerAdvancedSearch() {
        navController.navigate(MainDestination.AdvancedSearch.createRoute("BUYER")) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToBuyerSavedFilters() {
        navController.navigate(MainDestination.BuyerSavedFilters.route) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToBuyerLocationSelection() {
        navController.navigate(MainDestination.BuyerLocationSelection.route) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun navigateToBuyerOrderTracking(orderId: String) {
        // The order id is passed to createRoute, so the route that is built depends on which order
        // is shown.
        navController.navigate(MainDestination.BuyerOrderTracking.createRoute(orderId)) {
            launchSingleTop = true
            restoreState = true
        }
    }
    fun navigateToProductManagement() {
        navController.navigate(MainDestination.ProductManagement.route) {
            launchSingleTop = true
            restoreState = true
        }
    }

}
