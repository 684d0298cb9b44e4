package com.renvavex.feature.product_posting.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.product_posting.ui.screens.ProductCategoriesScreen
import com.renvavex.feature.product_posting.ui.screens.ProductManagementScreen
import com.renvavex.feature.product_posting.ui.screens.ProductPostingScreen
import com.renvavex.feature.product_posting.ui.screens.ProductVideoScreen

/**
 * The video screen of one product.
 */
object ProductVideoDestination {
    const val route = "product_video/{productId}"
    fun createRoute(productId: String) = "product_video/$productId"
}

/**
 * Registers the posting wizard (new and edit), the seller's product management and inventory,
 * the product categories and a product's video.
 */
fun NavGraphBuilder.productPostingNavigation(navController: NavHostController) {
    composable(MainDestination.ProductPosting.route) {
        ProductPostingScreen(navController)
    }

    composable(MainDestination.CreateProduct.route) {
        ProductPostingScreen(navController)
    }

    // The view model reads productId from this route and opens the wizard in edit mode.
    composable(
        route = MainDestination.EditProduct.route,
        arguments = listOf(navArgument("productId") { type = NavType.StringType })
    ) {
        ProductPostingScreen(navController)
    }

    composable(MainDestination.ProductManagement.route) {
        ProductManagementRoute(navController)
    }

    composable(MainDestination.ProductInventory.route) {
        ProductManagementRoute(navController)
    }

    composable(MainDestination.ProductCategories.route) {
        ProductCategoriesScreen(onBack = { navController.popBackStack() })
    }

    composable(
        route = ProductVideoDestination.route,
        arguments = listOf(navArgument("productId") { type = NavType.StringType })
    ) {
        ProductVideoScreen(onBack = { navController.popBackStack() })
    }
}

@androidx.compose.runtime.Composable
private fun ProductManagementRoute(navController: NavHostController) {
    ProductManagementScreen(
        onBack = { navController.popBackStack() },
        onAddProduct = { navController.navigate(MainDestination.ProductPosting.route) },
        onEditProduct = { id -> navController.navigate(MainDestination.EditProduct.createRoute(id)) },
        onManageVideo = { id -> navController.navigate(ProductVideoDestination.createRoute(id)) },
        onNavigateToPayment = { serviceType, productId ->
            navController.navigate(
                MainDestination.AiServicePayment.createRoute(serviceType, UserSession.userId ?: "", productId)
            )
        }
    )
}
