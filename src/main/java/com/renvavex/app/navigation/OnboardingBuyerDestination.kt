/*
 * Shows buyer onboarding and, when it completes, moves to the buyer welcome route while clearing
 * the app graph from the back stack, so Back cannot return into onboarding.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_onboarding_buyer.ui.screens.OnboardingBuyerScreen

class OnboardingBuyerDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        OnboardingBuyerScreen(
            navController = navController,
            onComplete = {
                // On to the buyer welcome and the rest of buyer onboarding in the main graph.
                navController.navigate(MainDestination.BuyerWelcome.route) {
                    // With inclusive set to true, the AppGraph entry itself is also removed;
                    // everything from it up to this screen is popped before BuyerWelcome is
                    // pushed.
                    popUpTo(MainDestination.AppGraph.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
