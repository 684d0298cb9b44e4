package com.renvavex.feature_checkout.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_checkout.ui.screens.CartScreen
import com.renvavex.feature_checkout.ui.screens.CheckoutScreen
import com.renvavex.feature_checkout.ui.screens.OrderSuccessScreen

/**
 * Extension Navigation Compose pour le feature Checkout.
 *
 * Enregistre les routes checkout dans le NavGraph parent.
 *
 * Routes enregistrées :
 *   - MainDestination.Cart      → CartScreen
 *   - MainDestination.Checkout  → CheckoutScreen
 *   - MainDestination.OrderSuccess → OrderSuccessScreen avec paramètre orderId
 *
 * ## Flow de checkout
 * CartScreen → CheckoutScreen → OrderSuccessScreen → Retour à l'accueil
 */
fun NavGraphBuilder.checkoutNavigation(
    navController: NavController
) {
    composable(MainDestination.Cart.route) {
        CartScreen(
            onNavigateToCheckout = {
                navController.navigate(MainDestination.Checkout.route)
            },
            onNavigateBack = {
                navController.popBackStack()
            }
        )
    }

    composable(MainDestination.Checkout.route) {
        // Popping Cart inclusively also removes Checkout above it, so Back from the success screen
        // reaches whatever preceded Cart.
        CheckoutScreen(
            onOrderSuccess = { orderId ->
                navController.navigate(
                    MainDestination.OrderSuccess.createRoute(orderId)
                ) {
                    // Empêcher de revenir au panier après commande
                    popUpTo(MainDestination.Cart.route) { inclusive = true }
                }
            },
            onNavigateBack = {
                navController.popBackStack()
            }
        )
    }

    // A missing orderId argument falls back to an empty string, so the screen always gets a
    // non-null ID.
    composable(MainDestination.OrderSuccess.route) { backStackEntry ->
        val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
        OrderSuccessScreen(
            orderId = orderId,
            onContinueShopping = {
                // Retour à l'accueil — sortie du MainGraph
                navController.navigate(MainDestination.Home.route) {
                    // Clearing the whole main graph, this screen included, means Back from Home
                    // cannot re-enter the order flow.
                    popUpTo(MainDestination.MainGraph.route) { inclusive = true }
                }
            }
        )
    }
}
