/*
 * Wraps a NavController as a String-taking function that opens the product editing destination for
 * the given product id.
 */
package com.renvavex.feature_products.navigation

import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination

/**
 * Performs navigation to product editing.
 */
internal class NavigateToEditProduct(
    private val navController: NavController,
) : (String) -> Unit {

    override fun invoke(productId: String) {
        // Each invoke adds a new edit destination to the back stack.
        navController.navigate(
            MainDestination.EditProduct.createRoute(productId),
        )
    }
}
