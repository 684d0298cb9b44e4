/*
 * Shows the bank onboarding screen, hands it the controller for its own moves, and opens the main
 * graph once it reports completion.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_onboarding_bank.OnboardingBankScreen

class OnboardingBankDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        OnboardingBankScreen(
            navController = navController,
            onComplete = {
                navController.navigate(MainDestination.MainGraph.route) {
                    // With inclusive set, every entry up to and including the app graph route is
                    // popped, so back from the main graph cannot reach this screen.
                    popUpTo(MainDestination.AppGraph.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
