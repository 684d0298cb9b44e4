/*
 * Renders the general welcome screen for this navigation destination, passing it the shared
 * navigation controller.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.feature_auth.ui.screens.GeneralWelcomeScreen

class GeneralWelcomeRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        GeneralWelcomeScreen(navController)
    }
}
