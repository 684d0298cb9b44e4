/*
 * Builds the app's navigation graph on its own and navigates to each route used by the home,
 * admin, order, profile, settings and chat screens, collecting the routes that fail. A
 * NavHostController is created on the UI thread from the test activity and given compose and
 * dialog navigators. Its graph is then built from appNavGraph and mainNavGraph under the main
 * graph's route. Navigation throws IllegalArgumentException for a route the graph lacks, so each
 * such route is recorded and the test expects none.
 */
package com.renvavex.home

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.createGraph
import com.renvavex.app.navigation.appNavGraph
import com.renvavex.app.navigation.mainNavGraph
import com.renvavex.core.navigation.MainDestination
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The app's nav graph (as RenvavexNavHost builds it) holds every destination that this area's screens navigate to:
 * each route is navigated to on the app's own graph, and an unregistered one would throw.
 */
class RoutesTest : AppHarness(grantPermissions = false) {
    @Test
    fun everyScreenOfTheAreaIsRegistered() {
        // Routes with arguments are built through createRoute with sample ids, and
        // ProductDashboard is tried both without and with a category. "support" is given as a
        // literal route string.
        val routes = listOf(
            MainDestination.Home.route, MainDestination.ProductDashboard.createRoute(), MainDestination.ProductDashboard.createRoute("Grains"),
            MainDestination.Products.route, MainDestination.ProductDetail.createRoute("p1"), MainDestination.Wishlist.route,
            MainDestination.MarketReports.route, MainDestination.SavedComparisons.route,
            MainDestination.AdminDashboard.route, MainDestination.SystemAnalytics.route, MainDestination.UserManagement.route,
            MainDestination.ContentModeration.route, MainDestination.Reports.route, MainDestination.SystemConfiguration.route,
            MainDestination.AuditLogs.route, MainDestination.AdminPayments.route, MainDestination.SupportTickets.route,
            MainDestination.ModeratorDashboard.route, MainDestination.ReviewQueue.route, MainDestination.ProviderEarnings.route,
            MainDestination.Orders.route, MainDestination.OrderDetails.createRoute("o1"), MainDestination.CreateOrder.createRoute("p1", null, "a1"),
            MainDestination.BuyerOrderTracking.createRoute("o1"), MainDestination.Cart.route, MainDestination.Checkout.route,
            MainDestination.OrderSuccess.createRoute("ORD-1"), MainDestination.Profile.route, MainDestination.EditProfile.route,
            MainDestination.BusinessProfile.route, MainDestination.EditBusinessProfile.route, MainDestination.Settings.route,
            "support", MainDestination.ChatList.route, MainDestination.Chat.createRoute("a_b"),
        )
        val missing = mutableListOf<String>()
        // The controller is created and navigated on the UI thread, inside a single block.
        compose.runOnUiThread {
            val nav = NavHostController(compose.activity).apply {
                // Both navigators are registered before the graph is assigned, because the graph's
                // composable and dialog destinations need them.
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            nav.graph = nav.createGraph(startDestination = MainDestination.MainGraph.route) {
                appNavGraph(nav)
                mainNavGraph(nav)
            }
            for (route in routes) {
                // Only IllegalArgumentException is caught, so any other exception still fails the
                // test. The loop goes on after a miss, so one run reports every unregistered
                // route.
                try { nav.navigate(route) } catch (e: IllegalArgumentException) { missing += route }
            }
        }
        // Comparing with an empty list makes a failure print the missing routes.
        assertEquals(emptyList<String>(), missing)
    }
}
