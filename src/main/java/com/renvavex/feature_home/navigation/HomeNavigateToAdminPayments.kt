/*
 * Callable with no arguments that navigates the held NavHostController to the admin payments
 * destination's route.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

private class HomeNavigateToAdminPayments(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.AdminPayments.route)
    }
}
