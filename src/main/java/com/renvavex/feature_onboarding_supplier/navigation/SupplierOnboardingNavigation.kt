/*
 * Adds the supplier onboarding destinations to a navigation graph: the onboarding screen, which
 * moves on to Home once it reports completion, and the product promotion screen. Both screens get
 * the same NavController the caller passed in, which they use for any further moves.
 */
package com.renvavex.feature_onboarding_supplier.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_onboarding_supplier.OnboardingSupplierScreen
import com.renvavex.feature_onboarding_supplier.ui.ProductPromotionScreen
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel
import androidx.hilt.navigation.compose.hiltViewModel

fun NavGraphBuilder.supplierOnboardingNavigation(navController: NavController) {
    composable(route = MainDestination.OnboardingSupplier.route) {
        OnboardingSupplierScreen(
            navController = navController as NavHostController,
            onComplete = {
                navController.navigate(MainDestination.Home.route) {
                    // Pops every back stack entry up to and including the main graph route, so
                    // pressing Back from Home does not return into onboarding.
                    popUpTo(MainDestination.MainGraph.route) {
                        inclusive = true
                    }
                }
            }
        )
    }

    // Product promotion, opened from supplier onboarding, with a SupplierOnboardingViewModel of its
    // own entry.
    composable(route = MainDestination.ProductPromotionScreen.route) {
        ProductPromotionScreen(
            navController = navController,
            viewModel = hiltViewModel<SupplierOnboardingViewModel>()
        )
    }
}
