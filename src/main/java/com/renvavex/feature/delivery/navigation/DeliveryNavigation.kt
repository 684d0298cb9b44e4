/*
 * Registers the delivery feature's screens on a navigation graph and connects each screen's
 * callbacks to one shared NavController. Each composable entry pairs a MainDestination route with
 * a screen. Back callbacks pop the back stack, and forward callbacks navigate to other
 * MainDestination routes, some of them built with createRoute and fixed or runtime arguments. The
 * order-tracking entry is the only one here that declares a path argument, and it reads its order
 * id back from the back stack entry.
 */
package com.renvavex.feature.delivery.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.delivery.ui.screens.DelivererAvailabilityPostingScreen
import com.renvavex.feature.delivery.ui.screens.DelivererDashboardScreen
import com.renvavex.feature.delivery.ui.screens.DelivererEarningsScreen
import com.renvavex.feature.delivery.ui.screens.DeliveryPostingScreen
import com.renvavex.feature.delivery.ui.screens.DeliverySubscriptionScreen
import com.renvavex.feature.delivery.ui.screens.OrderTrackingScreen
import com.renvavex.feature.delivery.ui.screens.PerformanceStatsScreen
import com.renvavex.feature.delivery.ui.screens.RouteOptimizerScreen
import com.renvavex.feature.delivery.ui.screens.VehicleManagementScreen

/**
 * Call this inside the NavHost builder. Every lambda captures the NavController passed here, so it
 * must be the controller that hosts this graph, or navigate and popBackStack will act on a
 * different back stack.
 */
fun NavGraphBuilder.deliveryNavigation(navController: NavController) {

    // ── Tableau de bord du livreur ────────────────────────────────────────
    composable(MainDestination.DelivererDashboard.route) {
        DelivererDashboardScreen(
            onNavigateToAIMatching = {
                val userId = UserSession.userId ?: return@DelivererDashboardScreen
                navController.navigate(MainDestination.AiMatchingPayment.createRoute(userId))
            },
            onNavigateToMap        = { navController.navigate(MainDestination.GlobalSearch.createRoute("DELIVERER")) },
            onNavigateToSearch     = { navController.navigate(MainDestination.AdvancedSearch.createRoute("DELIVERER")) },
            onNavigateToSubscription = { navController.navigate(MainDestination.Subscription.route) },
            onNavigateToAIMatchingOld = { navController.navigate(MainDestination.AIMatching.route) },
            onNavigateToNotificationPurchase = { navController.navigate(MainDestination.NotificationPurchase.createRoute("GENERIC_DELIVERY", 20)) },
            onNavigateToPostAvailability = { navController.navigate(MainDestination.DelivererAvailabilityPosting.route) },
            onNavigateBack         = { navController.popBackStack() },
            onNavigateToEarnings   = { navController.navigate(MainDestination.DelivererEarnings.route) },
            onNavigateToStats      = { navController.navigate(MainDestination.PerformanceStats.route) },
            onNavigateToRouteOptimizer = { navController.navigate(MainDestination.RouteOptimizer.route) },
            onNavigateToVehicles   = { navController.navigate(MainDestination.VehicleManagement.route) },
            onNavigateToProSubscription = { navController.navigate(MainDestination.DeliverySubscription.route) },
            onTrackOrder           = { orderId -> navController.navigate(MainDestination.OrderTracking.createRoute(orderId)) }
        )
    }



    // Besides onBack, this screen receives the raw NavController, so it can navigate on its own
    // beyond what these callbacks cover.
    composable(MainDestination.DeliveryPosting.route) {
        DeliveryPostingScreen(
            onBack = { navController.popBackStack() },
            navController  = navController
        )
    }

    composable(MainDestination.DelivererAvailabilityPosting.route) {
        DelivererAvailabilityPostingScreen(
            onBack = { navController.popBackStack() },
            navController  = navController
        )
    }

    // This entry and the next three expose only a back action, so their screens have no way out of
    // this graph except popping back.
    composable(MainDestination.RouteOptimizer.route) {
        RouteOptimizerScreen(
            onNavigateBack = { navController.popBackStack() }
        )
    }

    composable(MainDestination.DelivererEarnings.route) {
        DelivererEarningsScreen(
            onNavigateBack = { navController.popBackStack() }
        )
    }

    composable(MainDestination.PerformanceStats.route) {
        PerformanceStatsScreen(
            onNavigateBack = { navController.popBackStack() }
        )
    }

    composable(MainDestination.VehicleManagement.route) {
        VehicleManagementScreen(
            onNavigateBack = { navController.popBackStack() }
        )
    }

    // Pro is bought through the subscription payment; the plan is recorded only when it is paid.
    composable(MainDestination.DeliverySubscription.route) {
        // onPay forwards the amount chosen on the screen, together with two fixed plan
        // identifiers, to the shared subscription payment route. onPaymentSuccess pops only this
        // screen.
        DeliverySubscriptionScreen(
            onBack = { navController.popBackStack() },
            onPaymentSuccess = { navController.popBackStack() },
            onPay = { amount ->
                navController.navigate(MainDestination.SubscriptionPayment.createRoute("DELIVERY_PRO", "DeliveryPro", amount))
            }
        )
    }

    // The argument name must match the placeholder in the route string, or the value is not
    // extracted. A missing value becomes an empty string, so OrderTrackingScreen must cope with
    // "".
    composable(
        route = MainDestination.OrderTracking.route,
        arguments = listOf(navArgument("orderId") { type = NavType.StringType })
    ) { backStackEntry ->
        OrderTrackingScreen(
            orderId = backStackEntry.arguments?.getString("orderId") ?: "",
            onNavigateBack = { navController.popBackStack() }
        )
    }
}
