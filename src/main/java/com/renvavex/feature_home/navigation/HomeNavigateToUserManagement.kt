/*
 * Callable with no arguments that navigates the held NavHostController to the user management
 * destination's route.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

private class HomeNavigateToUserManagement(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.UserManagement.route)
    }
}
