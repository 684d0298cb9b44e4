/*
 * Hosts the supplier onboarding screen with the shared controller, and when the screen reports
 * completion it switches to the main graph.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_onboarding_supplier.OnboardingSupplierScreen

class OnboardingSupplierDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        OnboardingSupplierScreen(
            navController = navController,
            onComplete = {
                // Go directly to main app
                navController.navigate(MainDestination.MainGraph.route) {
                    // This removes the app graph entry and everything stacked above it, so system
                    // back from the main graph never reopens supplier onboarding.
                    popUpTo(MainDestination.AppGraph.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
