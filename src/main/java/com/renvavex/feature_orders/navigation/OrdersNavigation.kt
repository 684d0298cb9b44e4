/*
 * Adds three destinations to the navigation graph. Each one turns screen callbacks into
 * navController calls built from MainDestination routes. The orders list links to details, order
 * creation, tracking, shopping and product posting. Details link to tracking and rating, and order
 * creation leads to the new order's details or to a loan request. Every back action pops the
 * stack.
 */
package com.renvavex.feature_orders.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_orders.ui.screens.CreateOrderScreen
import com.renvavex.feature_orders.ui.screens.OrderDetailsScreen
import com.renvavex.feature_orders.ui.screens.OrdersScreen

/**
 * Registers my orders (or sales), an order's details and placing an order.
 */
fun NavGraphBuilder.ordersNavigation(navController: NavController) {
    // This call site passes only the product id and the notification purchase id when building the
    // order creation route.
    composable(MainDestination.Orders.route) {
        OrdersScreen(
            onBack = { navController.popBackStack() },
            onOrderClick = { orderId -> navController.navigate(MainDestination.OrderDetails.createRoute(orderId)) },
            onCreateOrder = { productId, notificationPurchaseId ->
                navController.navigate(MainDestination.CreateOrder.createRoute(productId, notificationPurchaseId))
            },
            onTrackOrder = { orderId -> navController.navigate(MainDestination.BuyerOrderTracking.createRoute(orderId)) },
            onStartShopping = { navController.navigate(MainDestination.ProductDashboard.createRoute()) },
            onAddProduct = { navController.navigate(MainDestination.ProductPosting.route) }
        )
    }

    // No argument list is declared for this route, so orderId is read as a plain string and
    // becomes an empty string when it is missing.
    composable(MainDestination.OrderDetails.route) { backStackEntry ->
        val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
        // A rating started from here always passes the type PRODUCT, together with the order id
        // and the seller id.
        OrderDetailsScreen(
            orderId = orderId,
            onBack = { navController.popBackStack() },
            onTrackOrder = { id -> navController.navigate(MainDestination.BuyerOrderTracking.createRoute(id)) },
            onRateOrder = { id, sellerId -> navController.navigate(MainDestination.SubmitRating.createRoute(id, sellerId, "PRODUCT")) }
        )
    }

    // productId is required, while notificationPurchaseId and agreementId are nullable strings
    // that default to null. The screen can therefore tell an absent value from an empty one.
    composable(
        route = MainDestination.CreateOrder.route,
        arguments = listOf(
            navArgument("productId") { type = NavType.StringType },
            navArgument("notificationPurchaseId") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("agreementId") { type = NavType.StringType; nullable = true; defaultValue = null }
        )
    ) { backStackEntry ->
        val args = backStackEntry.arguments
        // A missing productId becomes an empty string here rather than failing.
        CreateOrderScreen(
            productId = args?.getString("productId") ?: "",
            notificationPurchaseId = args?.getString("notificationPurchaseId"),
            agreementId = args?.getString("agreementId"),
            onBack = { navController.popBackStack() },
            onOrderPlaced = { orderId ->
                navController.navigate(MainDestination.OrderDetails.createRoute(orderId)) {
                    // Popping CreateOrder inclusively removes the submitted form, so Back from the
                    // new order's details does not return to it.
                    popUpTo(MainDestination.CreateOrder.route) { inclusive = true }
                }
            },
            onRequestLoan = { agreementId, amount ->
                navController.navigate(MainDestination.LoanRequestScreen.createRoute(agreementId, amount))
            }
        )
    }
}
