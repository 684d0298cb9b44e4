/*
 * Callable with no arguments that navigates the held NavHostController to the supplier match
 * alerts destination's route.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

private class HomeNavigateToSupplierMatchAlerts(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.SupplierMatchAlerts.route)
    }
}
