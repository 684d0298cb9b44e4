package com.renvavex.feature.quality_rating.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.quality_rating.ui.screens.QualityRatingScreen
import com.renvavex.feature.quality_rating.ui.screens.SubmitRatingScreen

fun NavGraphBuilder.qualityRatingNavigation(navController: NavHostController) {
    composable(MainDestination.QualityRating.route) {
        QualityRatingScreen(
            onNavigateBack = { navController.popBackStack() }
        )
    }

    composable(
        route = MainDestination.SubmitRating.route,
        arguments = listOf(
            navArgument("orderId") { type = NavType.StringType },
            navArgument("ratedUserId") { type = NavType.StringType },
            navArgument("ratingType") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        SubmitRatingScreen(
            orderId = backStackEntry.arguments?.getString("orderId") ?: "",
            ratedUserId = backStackEntry.arguments?.getString("ratedUserId") ?: "",
            ratingType = backStackEntry.arguments?.getString("ratingType") ?: "PRODUCT",
            onNavigateBack = { navController.popBackStack() }
        )
    }
}
