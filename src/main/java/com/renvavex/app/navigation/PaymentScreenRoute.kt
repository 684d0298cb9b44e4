/*
 * Shows the payment screen for the route's planId and acts on its result: success activates the
 * subscription and resets to the main graph, and failure pops back.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.subscription.ui.screens.PaymentScreen

class PaymentScreenRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing argument bundle or planId becomes an empty string rather than null.
        val planId = backStackEntry.arguments?.getString("planId") ?: ""

        PaymentScreen(
            planId = planId,
            onPaymentComplete = { success ->
                if (success) {
                    UserSession.setSubscriptionActive(true)
                    // launchSingleTop avoids a duplicate main graph entry, and popping to 0
                    // inclusive clears the back stack so Back cannot return to payment.
                    navController.navigate(MainDestination.MainGraph.route) {
                        launchSingleTop = true
                        popUpTo(0) { inclusive = true }
                    }
                } else {
                    navController.popBackStack()
                }
            }
        )
    }
}
