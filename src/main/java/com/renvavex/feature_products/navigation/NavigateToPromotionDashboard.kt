package com.renvavex.feature_products.navigation

import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination

/**
 * Performs navigation to the promotion dashboard; the given id is not used.
 */
internal class NavigateToPromotionDashboard(
    private val navController: NavController,
) : (String) -> Unit {

    /**
     * Takes a String only to match the (String) -> Unit callback type shared with the other
     * navigators.
     */
    override fun invoke(productId: String) {
        navController.navigate(MainDestination.PromotionDashboard.route)
    }
}
