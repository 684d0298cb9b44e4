package com.renvavex.feature.subscription.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.subscription.ui.screens.EnhancedSubscriptionSelectionScreen
import com.renvavex.feature.subscription.ui.screens.PaymentScreen
import com.renvavex.feature.subscription.ui.screens.SubscriptionDetailScreen

fun NavGraphBuilder.subscriptionNavigation(
    navController: NavHostController
) {
    // The route "subscriptions" must match the popUpTo target used after a successful payment.
    navigation(
        startDestination = SubscriptionDestination.List.route,
        route = "subscriptions"
    ) {
        composable(SubscriptionDestination.List.route) {
            // With no user type in the session, plans are shown as for a buyer.
            val userType = UserSession.userType ?: UserType.BUYER
            // Selecting a plan skips the detail screen and opens payment with the plan id.
            EnhancedSubscriptionSelectionScreen(
                userType = userType,
                onPlanSelected = { plan -> 
                    // Siempre ir directamente a Payment
                    navController.navigate(
                        SubscriptionDestination.Payment.createRouteWithId(plan.id)
                    )
                },
                onNavigateBack = { navController.popBackStack() }
            )
        }

        composable(
            route = SubscriptionDestination.Detail.route,
            arguments = SubscriptionDestination.Detail.arguments
        ) { backStackEntry ->
            val planId = backStackEntry.arguments?.getString("planId") ?: ""
            // A missing planId argument reaches the screen as an empty string.
            SubscriptionDetailScreen(
                planId = planId,
                onNavigateBack = { navController.navigateUp() },
                onSubscribe = { subscriptionType ->
                    try {
                        // valueOf throws IllegalArgumentException when the upper-cased name
                        // matches no constant; the catch below swallows it and no navigation
                        // happens.
                        val enumValue = SubscriptionType.valueOf(subscriptionType.uppercase())
                    navController.navigate(
                            SubscriptionDestination.Payment.createRoute(enumValue)
                        )
                    } catch (e: IllegalArgumentException) {
                        // Unknown subscription type: stay on this screen
                    }
                }
            )
        }

        composable(
            route = SubscriptionDestination.Payment.route,
            arguments = SubscriptionDestination.Payment.arguments
        ) { backStackEntry ->
            val planId = backStackEntry.arguments?.getString("planId") ?: ""
            // A missing planId argument reaches the screen as an empty string.
            PaymentScreen(
                planId = planId,
                onNavigateBack = { success ->
                    if (success) {
                        // Subscription successful, navigate to main home screen
                        navController.navigate(MainDestination.Home.route) {
                            // Remove the whole subscription graph from the back stack
                            popUpTo("subscriptions") {
                                // inclusive also pops the "subscriptions" graph itself, so Back
                                // from Home cannot return to the list or the payment screen.
                                inclusive = true
                            }
                        }
                    } else {
                        // Subscription failed or cancelled, go back
                        navController.navigateUp()
                    }
                },
                onPaymentError = {
                    // Payment failed, go back
                    navController.navigateUp()
                }
            )
        }
    }
}
