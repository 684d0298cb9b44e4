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
            onNavigateToDashboard = {
                navController.navigate(MainDestination.MainGraph.route) {
                    popUpTo(MainDestination.AppGraph.route) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
