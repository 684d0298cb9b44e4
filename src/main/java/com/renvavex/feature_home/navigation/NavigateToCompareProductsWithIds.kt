package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

class NavigateToCompareProductsWithIds(private val navController: NavHostController) : (String?, String?) -> Unit {
    // Both ids are ignored; the route is opened without arguments.
    override fun invoke(olderProductId: String?, newerProductId: String?) {
        // Any ids, including null, lead to the same argument-free compare route.
        navController.navigate(MainDestination.CompareProducts.route)
    }
}
