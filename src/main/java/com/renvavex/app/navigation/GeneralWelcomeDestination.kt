/*
 * Shows the general welcome screen for its destination and hands it the controller, so the screen
 * does its own navigation.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.feature_auth.ui.screens.GeneralWelcomeScreen

class GeneralWelcomeDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The animation scope and back-stack entry are not used here.
        GeneralWelcomeScreen(navController)
    }
}
