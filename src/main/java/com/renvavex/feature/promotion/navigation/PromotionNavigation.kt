/*
 * Registers the promotion screens in a Compose navigation graph and maps each screen's callbacks
 * onto navController calls. Create and dashboard use routes from MainDestination. Details,
 * analytics and promo code use private route strings declared below, and the details route carries
 * the promotion id as a path argument.
 */
package com.renvavex.feature.promotion.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.promotion.ui.screens.CreatePromotionScreen
import com.renvavex.feature.promotion.ui.screens.PromoCodeScreen
import com.renvavex.feature.promotion.ui.screens.PromotionAnalyticsScreen
import com.renvavex.feature.promotion.ui.screens.PromotionDashboardScreen
import com.renvavex.feature.promotion.ui.screens.PromotionDetailsScreen

/**
 * The {promotionId} placeholder must match the navArgument name and the "promotion_details/$id"
 * string that the dashboard's click handler builds.
 */
private const val PROMOTION_DETAILS_ROUTE = "promotion_details/{promotionId}"
private const val PROMOTION_ANALYTICS_ROUTE = "promotion_analytics"
private const val PROMO_CODE_ROUTE = "promo_code"

/**
 * Promotion destinations: create (coupon, boost, notice), the dashboard, a promotion's details,
 * analytics and applying a promo code. A priced promotion is paid through the boost payment, which
 * activates it only on success.
 */
fun NavGraphBuilder.promotionNavigation(navController: NavHostController) {
    composable(MainDestination.Promotion.route) {
        CreatePromotionScreen(
            onBack = { navController.popBackStack() },
            onNavigateToProfile = { navController.navigate(MainDestination.BusinessProfile.route) },
            onNavigateToPlans = { navController.navigate(MainDestination.Subscription.route) },
            onPaymentRequired = { promotionId, price, userId, description ->
                navController.navigate(
                    MainDestination.PromotionBoostPayment.createRoute(userId, promotionId, price, description)
                ) {
                    // Removing the create screen (inclusive) from the back stack means backing out
                    // of the payment does not return to the filled-in form.
                    popUpTo(MainDestination.Promotion.route) { inclusive = true }
                }
            }
        )
    }

    // The fee shortcut passes the session user, with an empty id when no user is set.
    composable(MainDestination.PromotionDashboard.route) {
        PromotionDashboardScreen(
            onBack = { navController.popBackStack() },
            onCreatePromotion = { navController.navigate(MainDestination.Promotion.route) },
            onPromotionClick = { id -> navController.navigate("promotion_details/$id") },
            onAnalytics = { navController.navigate(PROMOTION_ANALYTICS_ROUTE) },
            onApplyCode = { navController.navigate(PROMO_CODE_ROUTE) },
            // One product type for one week; the fee screen works out the price from these.
            onPayPromotionFee = {
                navController.navigate(MainDestination.PromotionFeePayment.createRoute(1, 1, UserSession.userId ?: ""))
            }
        )
    }

    // A missing promotionId argument becomes an empty id instead of a null.
    composable(
        route = PROMOTION_DETAILS_ROUTE,
        arguments = listOf(navArgument("promotionId") { type = NavType.StringType })
    ) { backStackEntry ->
        PromotionDetailsScreen(
            promotionId = backStackEntry.arguments?.getString("promotionId") ?: "",
            onBack = { navController.popBackStack() }
        )
    }

    // The analytics and promo-code screens receive only a way back.
    composable(PROMOTION_ANALYTICS_ROUTE) {
        PromotionAnalyticsScreen(onBack = { navController.popBackStack() })
    }

    composable(PROMO_CODE_ROUTE) {
        PromoCodeScreen(onBack = { navController.popBackStack() })
    }
}
