/*
 * Registers a nested navigation graph under the "price_info" route that maps each price-info
 * destination to its screen and connects every screen callback to the shared NavHostController.
 * List, Detail and Subscription use PriceInfoDestination routes, while four MainDestination routes
 * are hosted in the same graph, one of them reusing the list screen. Back and success callbacks
 * pop the back stack, and forward callbacks navigate by route string.
 */
package com.renvavex.feature.price_info.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.price_info.ui.screens.PriceComparisonScreen
import com.renvavex.feature.price_info.ui.screens.PriceInfoDetailScreen
import com.renvavex.feature.price_info.ui.screens.PriceInfoListScreen
import com.renvavex.feature.price_info.ui.screens.PriceSeekerDashboardScreen
import com.renvavex.feature.price_info.ui.screens.PriceSubscriptionScreen
import com.renvavex.feature.price_info.ui.screens.PriceTrendScreen

/**
 * The controller passed here is captured by every callback lambda below, so all navigation from
 * these screens goes through it.
 */
fun NavGraphBuilder.priceInfoNavigation(navController: NavHostController) {
    // Because the start destination is the List route, navigating to "price_info" opens the list
    // screen.
    navigation(
        startDestination = PriceInfoDestination.List.route,
        route = "price_info",
    ) {
        composable(PriceInfoDestination.List.route) {
            PriceInfoListScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToDetail = { id ->
                    navController.navigate(PriceInfoDestination.Detail.createRoute(id))
                },
                onNavigateToSubscription = {
                    navController.navigate(PriceInfoDestination.Subscription.route)
                },
            )
        }

        // The Detail route takes its arguments from PriceInfoDestination.Detail, and
        // createRoute(id) fills the "priceInfoId" value read below.
        composable(
            route = PriceInfoDestination.Detail.route,
            arguments = PriceInfoDestination.Detail.arguments,
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("priceInfoId") ?: ""
            // If the argument bundle or the "priceInfoId" key is missing, the screen receives an
            // empty id instead of null.
            PriceInfoDetailScreen(
                priceInfoId = id,
                onNavigateBack = { navController.popBackStack() },
            )
        }

        composable(PriceInfoDestination.Subscription.route) {
            // Both success and back pop the back stack. Payment is opened with "access" and the
            // session user id, or an empty id when UserSession.userId is null.
            PriceSubscriptionScreen(
                onNavigateBack = { navController.popBackStack() },
                onSubscriptionSuccess = { navController.popBackStack() },
                onNavigateToPayment = {
                    navController.navigate(
                        MainDestination.PriceInfoPayment.createRoute("access", UserSession.userId ?: "")
                    )
                },
            )
        }

        // ── Routes from MainDestination ─────────────────────────────────────
        // PriceAlerts route → reuse PriceInfoListScreen
        composable(MainDestination.PriceAlerts.route) {
            // This uses the same callbacks as the List destination, so alerts reach Detail and
            // Subscription the same way.
            PriceInfoListScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToDetail = { id ->
                    navController.navigate(PriceInfoDestination.Detail.createRoute(id))
                },
                onNavigateToSubscription = {
                    navController.navigate(PriceInfoDestination.Subscription.route)
                },
            )
        }

        // PriceTrends route
        composable(MainDestination.PriceTrends.route) {
            // Only back navigation is provided.
            PriceTrendScreen(
                onNavigateBack = { navController.popBackStack() },
            )
        }

        // CompareProducts route
        composable(MainDestination.CompareProducts.route) {
            // Only back navigation is provided.
            PriceComparisonScreen(
                onNavigateBack = { navController.popBackStack() },
            )
        }

        // PriceSeekerDashboard route
        composable(MainDestination.PriceSeekerDashboard.route) {
            // Compare and search both pass "PRICE_SEEKER" to their search routes, while comparison
            // opens CompareProducts. Alerts navigate to the List route, not PriceAlerts, although
            // both routes show the list screen.
            PriceSeekerDashboardScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToCompare = { navController.navigate(MainDestination.GlobalSearch.createRoute("PRICE_SEEKER")) },
                onNavigateToSearch = { navController.navigate(MainDestination.AdvancedSearch.createRoute("PRICE_SEEKER")) },
                onNavigateToSubscriptions = { navController.navigate(PriceInfoDestination.Subscription.route) },
                onNavigateToAlerts = { navController.navigate(PriceInfoDestination.List.route) },
                onNavigateToTrends = { navController.navigate(MainDestination.PriceTrends.route) },
                onNavigateToComparison = { navController.navigate(MainDestination.CompareProducts.route) },
            )
        }
    }
}
