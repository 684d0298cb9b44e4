/*
 * Shows the screen that says a subscription is required, with the user type taken from the
 * session. Subscribe and explore-free both open the same plan selection route, so the two actions
 * differ only in how the screen presents them. Back leaves the flow: it marks the session
 * unsubscribed and then replaces the app graph with the main graph.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.subscription.ui.screens.SubscriptionRequiredScreen

class SubscriptionRequiredDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A null session user type falls back to BUYER.
        val userType = UserSession.userType ?: UserType.BUYER
        
        SubscriptionRequiredScreen(
            userType = userType,
            onSubscribe = { 
                navController.navigate(MainDestination.SubscriptionPlanSelection.route)
            },
            onExploreFreePlan = {
                navController.navigate(MainDestination.SubscriptionPlanSelection.route)
            },
            onBack = {
                // Mark the subscription inactive and return to the main graph
                UserSession.setSubscriptionActive(false)
                navController.navigate(MainDestination.MainGraph.route) {
                    // The inclusive pop also drops this screen and the app graph entry from the
                    // back stack.
                    popUpTo(MainDestination.AppGraph.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
