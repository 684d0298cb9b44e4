/*
 * Wraps a NavHostController as a no-argument callback that opens the compare-products route on
 * each call.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

class NavigateToCompareProducts(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.CompareProducts.route)
    }
}
