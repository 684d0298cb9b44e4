/*
 * Adds the search feature's screens to the navigation graph and turns each screen's callbacks into
 * navController calls. Route arguments are read from the back-stack entry and fall back to empty
 * strings or null when missing. CategorySubscriptionScreen is registered twice: under
 * MainDestination.CategorySubscription with category and return-route arguments, and under a local
 * route with no arguments, which advanced search uses to manage subscriptions.
 */
package com.renvavex.feature.search.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.search.ui.screens.AdvancedSearchScreen
import com.renvavex.feature.search.ui.screens.CategorySubscriptionScreen
import com.renvavex.feature.search.ui.screens.GlobalSearchScreen
import com.renvavex.feature.search.ui.screens.ProductPreferenceSubscriptionScreen

/**
 * The registration below and the advanced-search navigate call share this constant, so the two
 * always match.
 */
private const val ALL_CATEGORY_SUBSCRIPTIONS_ROUTE = "category_subscription"

/**
 * Registers the search destinations: advanced search, global search, category subscriptions and
 * the product-preference subscription.
 */
fun NavGraphBuilder.searchNavigation(navController: NavHostController) {
    // filterId is nullable with a null default, so the route resolves without it and the screen
    // receives null. A missing userType becomes an empty string.
    composable(
        route = MainDestination.AdvancedSearch.route,
        arguments = listOf(
            navArgument("userType") { type = NavType.StringType },
            navArgument("filterId") { type = NavType.StringType; nullable = true; defaultValue = null }
        )
    ) { backStackEntry ->
        val userType = backStackEntry.arguments?.getString("userType") ?: ""
        AdvancedSearchScreen(
            userType = userType,
            onBack = { navController.popBackStack() },
            onProductClick = { id -> navController.navigate(MainDestination.ProductDetail.createRoute(id)) },
            onRequirementClick = { navController.navigate(MainDestination.BuyerInquiryResponses.route) },
            onManageSubscriptions = { navController.navigate(ALL_CATEGORY_SUBSCRIPTIONS_ROUTE) },
            onPostRequirement = { navController.navigate(MainDestination.BuyerPostRequirement.route) },
            filterId = backStackEntry.arguments?.getString("filterId")
        )
    }

    // userType is captured only to build the advanced-search route, so moving on to advanced
    // search keeps the same user type.
    composable(
        route = MainDestination.GlobalSearch.route,
        arguments = listOf(navArgument("userType") { type = NavType.StringType })
    ) { backStackEntry ->
        val userType = backStackEntry.arguments?.getString("userType") ?: ""
        GlobalSearchScreen(
            onBack = { navController.popBackStack() },
            onProductClick = { product -> navController.navigate(MainDestination.ProductDetail.createRoute(product.id)) },
            onNavigateToCart = { navController.navigate(MainDestination.NotificationCart.route) },
            onAdvancedSearch = { navController.navigate(MainDestination.AdvancedSearch.createRoute(userType)) }
        )
    }

    // category defaults to an empty string, while returnRoute is nullable and defaults to null.
    composable(
        route = MainDestination.CategorySubscription.route,
        arguments = listOf(
            navArgument("category") { type = NavType.StringType; defaultValue = "" },
            navArgument("returnRoute") { type = NavType.StringType; nullable = true; defaultValue = null }
        )
    ) { backStackEntry ->
        val returnRoute = backStackEntry.arguments?.getString("returnRoute")
        // When a returnRoute was passed, going back navigates to that route and pops the
        // subscription entry inclusively, so Back from the return destination skips this screen.
        // Without a returnRoute the callback does nothing.
        CategorySubscriptionScreen(
            category = backStackEntry.arguments?.getString("category") ?: "",
            returnRoute = returnRoute,
            onNavigateToReturn = {
                returnRoute?.let { route ->
                    navController.navigate(route) { popUpTo(MainDestination.CategorySubscription.route) { inclusive = true } }
                }
            },
            onSetAdvancedPreferences = { navController.navigate(MainDestination.ProductPreferenceSubscription.route) },
            onBack = { navController.popBackStack() }
        )
    }

    // The same screen without a preselected category.
    composable(ALL_CATEGORY_SUBSCRIPTIONS_ROUTE) {
        CategorySubscriptionScreen(
            onSetAdvancedPreferences = { navController.navigate(MainDestination.ProductPreferenceSubscription.route) },
            onBack = { navController.popBackStack() }
        )
    }

    composable(MainDestination.ProductPreferenceSubscription.route) {
        // The payment route is built from the quantity and buyer id that the screen reports.
        ProductPreferenceSubscriptionScreen(
            onBack = { navController.popBackStack() },
            onNavigateToPayment = { quantity, buyerId ->
                navController.navigate(MainDestination.NotificationFeePayment.createRoute(quantity, buyerId))
            }
        )
    }
}
