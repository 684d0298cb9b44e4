/*
 * Registers a nested graph under the route "subscriptions" whose start destination is the plan
 * list. Choosing a paid plan, from the list or the detail screen, pushes Payment with that plan id
 * in its route. Payment then either clears the whole graph and opens Home, or navigates up. User
 * identity comes from UserSession, read each time a destination composes, and the only shared
 * state is the navController back stack.
 */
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
import com.renvavex.feature.subscription.ui.screens.SubscriptionScreen

/**
 * navController must be the host this graph is installed in, because popUpTo("subscriptions") and
 * navigateUp act on its back stack.
 */
fun NavGraphBuilder.subscriptionNavigation(
    navController: NavHostController
) {
    navigation(
        startDestination = SubscriptionDestination.List.route,
        route = "subscriptions"
    ) {
        composable(SubscriptionDestination.List.route) {
            // A null session type falls back to BUYER, so the selection screen always gets a
            // non-null user type.
            val userType = UserSession.userType ?: UserType.BUYER
            EnhancedSubscriptionSelectionScreen(
                userType = userType,
                onNavigateToPaidPlan = { plan ->
                    // Siempre ir directamente a Payment
                    navController.navigate(
                        SubscriptionDestination.Payment.createRouteWithId(plan.id)
                    )
                },
                onBack = { navController.popBackStack() },
                onMySubscriptions = { navController.navigate(SubscriptionDestination.MySubscriptions.route) }
            )
        }

        // The user's own subscriptions: the free trial and cancelling.
        composable(SubscriptionDestination.MySubscriptions.route) {
            // Unlike the list destination, this passes the UserSession values through unchanged,
            // including null.
            SubscriptionScreen(
                userId = UserSession.userId,
                userType = UserSession.userType,
                onBack = { navController.popBackStack() },
                onSubscribe = { navController.navigate(SubscriptionDestination.List.route) }
            )
        }

        composable(
            route = SubscriptionDestination.Detail.route,
            arguments = SubscriptionDestination.Detail.arguments
        ) { backStackEntry ->
            val planId = backStackEntry.arguments?.getString("planId") ?: ""
            // Subscribing pushes Payment on top of this entry, so navigateUp from a failed payment
            // returns to this detail screen.
            SubscriptionDetailScreen(
                planId = planId,
                onNavigateBack = { navController.navigateUp() },
                onSubscribe = { subscribedPlanId ->
                    try {
                        // first() throws NoSuchElementException when no offered plan has this id;
                        // the catch below swallows it and no navigation happens.
                    navController.navigate(
                            SubscriptionDestination.Payment.createRouteWithId(subscribedPlanId)
                        )
                    } catch (e: NoSuchElementException) {
                        // Unknown plan: stay on this screen
                    }
                }
            )
        }

        composable(
            route = SubscriptionDestination.Payment.route,
            arguments = SubscriptionDestination.Payment.arguments
        ) { backStackEntry ->
            val planId = backStackEntry.arguments?.getString("planId") ?: ""
            // The id is read the same way as in Detail, so an absent argument reaches
            // PaymentScreen as "".
            PaymentScreen(
                planId = planId,
                onPaymentComplete = { success ->
                    if (success) {
                        // Subscription successful, navigate to main home screen
                        navController.navigate(MainDestination.Home.route) {
                            // Remove the whole subscription graph from the back stack
                            popUpTo("subscriptions") {
                                // inclusive also pops the "subscriptions" graph entry itself. Back
                                // from Home then cannot reach the list or Payment; without it the
                                // graph's start destination would stay beneath Home.
                                inclusive = true
                            }
                        }
                    } else {
                        // Subscription failed or cancelled, go back
                        navController.navigateUp()
                    }
                }
            )
        }
    }
}
