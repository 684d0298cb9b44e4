/*
 * Adds two destinations to the graph: settings under MainDestination.Settings.route, and support
 * under a route that only this file defines. Settings' callbacks become navigation calls, and back
 * on either screen pops the stack.
 */
package com.renvavex.feature_settings.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_settings.ui.screens.SettingsScreen
import com.renvavex.feature_settings.ui.screens.support.SupportScreen

/**
 * This route is private to this file, so the support screen can be reached only through the
 * settings screen's support callback.
 */
private const val SUPPORT_ROUTE = "support"

/**
 * Registers settings and the user's support tickets.
 */
fun NavGraphBuilder.settingsNavigation(navController: NavController) {
    composable(MainDestination.Settings.route) {
        SettingsScreen(
            onBack = { navController.popBackStack() },
            onLogout = {
                navController.navigate(MainDestination.Login.route) {
                    // Popping up to and including the main graph clears the signed-in screens, so
                    // pressing back from login does not return into them.
                    popUpTo(MainDestination.MainGraph.route) { inclusive = true }
                }
            },
            onPrivacyPolicyClick = { navController.navigate(MainDestination.PrivacyPolicy.route) },
            onTermsOfServiceClick = { navController.navigate(MainDestination.TermsOfService.route) },
            onSupportClick = { navController.navigate(SUPPORT_ROUTE) }
        )
    }
    composable(SUPPORT_ROUTE) {
        SupportScreen(onBack = { navController.popBackStack() })
    }
}
