package com.renvavex.feature.delivery.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.delivery.ui.screens.DelivererAvailabilityPostingScreen
import com.renvavex.feature.delivery.ui.screens.DelivererDashboardScreen
import com.renvavex.feature.delivery.ui.screens.DelivererEarningsScreen
import com.renvavex.feature.delivery.ui.screens.DeliveryPostingScreen
import com.renvavex.feature.delivery.ui.screens.PerformanceStatsScreen
import com.renvavex.feature.delivery.ui.screens.RouteOptimizerScreen
import com.renvavex.feature.delivery.ui.screens.VehicleManagementScreen

/**
 * Registers the deliverer screens on the host graph. Every back action only pops the back stack,
 * so it returns to whichever screen opened the current one rather than to a fixed route.
 */
fun NavGraphBuilder.deliveryNavigation(navController: NavController) {

    // ── Tableau de bord du livreur ────────────────────────────────────────
    composable(MainDestination.DelivererDashboard.route) {
        // The AI matching tap builds its payment route from UserSession.userId, so when that id is
        // null the lambda returns and nothing is opened. The map and search taps both build their
        // routes with the "DELIVERER" argument.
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
            onNavigateBack         = { navController.popBackStack() }
        )
    }



    // The two posting screens also get the NavController itself, so they can navigate further than
    // a plain back action.
    composable(MainDestination.DeliveryPosting.route) {
        DeliveryPostingScreen(
            onNavigateBack = { navController.popBackStack() },
            navController  = navController
        )
    }

    composable(MainDestination.DelivererAvailabilityPosting.route) {
        DelivererAvailabilityPostingScreen(
            onNavigateBack = { navController.popBackStack() },
            navController  = navController
        )
    }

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
}
