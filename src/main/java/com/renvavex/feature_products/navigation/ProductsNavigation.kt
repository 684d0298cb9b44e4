/*
 * Adds the products routes to a navigation graph and turns each screen's callbacks into
 * navController calls. The dashboard reads an optional category argument from its back-stack
 * entry, and the detail screen reads its productId argument the same way. Both screens navigate
 * forward with routes built by MainDestination's createRoute helpers, and go back by popping the
 * stack.
 */
package com.renvavex.feature_products.navigation

import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel
import com.renvavex.feature_home.ui.viewmodels.WishlistEvent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_products.ui.screens.ProductDashboardScreen
import com.renvavex.feature_products.ui.screens.ProductDetailScreen

/**
 * Registers the simple products list, the products dashboard and a product's details.
 */
fun NavGraphBuilder.productsNavigation(navController: NavController) {
    composable(MainDestination.Products.route, content = ComposableSingletonsProductsNavigationKt.lambda_1)

    // category is declared nullable with a null default, so the dashboard route can open without a
    // category and the screen then receives null.
    composable(
        route = MainDestination.ProductDashboard.route,
        arguments = listOf(navArgument("category") { type = NavType.StringType; nullable = true; defaultValue = null })
    ) { backStackEntry ->
        ProductDashboardScreen(
            category = backStackEntry.arguments?.getString("category"),
            onNavigateToDetail = { productId, _ -> navController.navigate(MainDestination.ProductDetail.createRoute(productId)) },
            onNavigateToPost = { navController.navigate(MainDestination.ProductPosting.route) },
            onNavigateToEdit = NavigateToEditProduct(navController),
            onNavigateToPromote = NavigateToPromotionDashboard(navController),
            onNavigateToLiveStream = NavigateToLivePlayer(navController),
            onNavigateToCreateOrder = { productId -> navController.navigate(MainDestination.CreateOrder.createRoute(productId)) },
            onBack = { navController.popBackStack() }
        )
    }

    composable(MainDestination.ProductDetail.route) { backStackEntry ->
        val wishlistViewModel = hiltViewModel<WishlistViewModel>()
        ProductDetailScreen(
            productId = backStackEntry.arguments?.getString("productId") ?: "",
            onBack = { navController.popBackStack() },
            onOpenChat = { chatRoomId -> navController.navigate(MainDestination.Chat.createRoute(chatRoomId)) },
            onBuyNow = { productId -> navController.navigate(MainDestination.CreateOrder.createRoute(productId)) },
            onAddToWishlist = { product -> wishlistViewModel.onEvent(WishlistEvent.AddItem(product)) }
        )
    }
}
