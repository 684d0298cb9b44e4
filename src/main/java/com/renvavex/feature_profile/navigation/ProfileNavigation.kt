/*
 * Registers the four profile screens as routes in a navigation graph and turns each screen's
 * callbacks into NavController actions. Forward actions push MainDestination routes, while back
 * and save actions pop the stack, so each screen returns to whoever opened it. Logout clears
 * UserSession before it leaves the signed-in graph.
 */
package com.renvavex.feature_profile.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_profile.ui.screens.BusinessProfileScreen
import com.renvavex.feature_profile.ui.screens.EditBusinessProfileScreen
import com.renvavex.feature_profile.ui.screens.EditProfileScreen
import com.renvavex.feature_profile.ui.screens.UserProfileScreen

fun NavGraphBuilder.profileNavigation(navController: NavController) {
    composable(MainDestination.Profile.route) {
        UserProfileScreen(
            onBack = { navController.popBackStack() },
            onEditProfile = { navController.navigate(MainDestination.EditProfile.route) },
            onBusinessProfile = { navController.navigate(MainDestination.BusinessProfile.route) },
            onSettings = { navController.navigate(MainDestination.Settings.route) },
            onLogout = {
                UserSession.clearSession()
                navController.navigate(MainDestination.Login.route) {
                    // Removing MainGraph, itself included, leaves Login as the only entry, so
                    // pressing back cannot reach signed-in screens after the session is cleared.
                    popUpTo(MainDestination.MainGraph.route){inclusive = true}
                }
            },
            onSubscription = { navController.navigate(MainDestination.Subscription.route) },
            onBackHome = {
                navController.navigate(MainDestination.Home.route) {
                    popUpTo(MainDestination.Home.route) { // Limpa destinos até Home
                        inclusive = false // Não remove Home
                    }
                    // When Home is already on top, this reuses it instead of pushing a second
                    // copy.
                    launchSingleTop = true
                }
            }
        )
    }
    composable(MainDestination.EditProfile.route) {
        // Saving and cancelling both pop the stack, so either one returns to the screen below.
        EditProfileScreen(onBack = { navController.popBackStack() }, onSaveSuccess = {navController.popBackStack()})
    }
    composable(MainDestination.BusinessProfile.route) {
        BusinessProfileScreen(onBack = { navController.popBackStack() }, onEditBusiness = {navController.navigate(MainDestination.EditBusinessProfile.route)})
    }
    composable(MainDestination.EditBusinessProfile.route) {
        EditBusinessProfileScreen(onBack = { navController.popBackStack() }, onSaveSuccess = {navController.popBackStack()})
    }
}
