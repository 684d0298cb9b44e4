package com.renvavex.feature_products.navigation

import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination

/**
 * Performs navigation to the live player for a product.
 */
internal class NavigateToLivePlayer(
    private val navController: NavController,
) : (String) -> Unit {

    override fun invoke(productId: String) {
        // The id is passed to createRoute as given; repeated calls stack further live player
        // entries.
        navController.navigate(
            MainDestination.LivePlayer.createRoute(productId),
        )
    }
}
