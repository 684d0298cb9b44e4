/*
 * Callback that builds the product-detail route from a product id and navigates the held
 * controller there.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

class NavigateToProductDetail(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(productId: String) {
        navController.navigate(MainDestination.ProductDetail.createRoute(productId))
    }
}
