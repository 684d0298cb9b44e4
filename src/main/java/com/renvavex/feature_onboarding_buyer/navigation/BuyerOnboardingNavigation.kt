package com.renvavex.feature_onboarding_buyer.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_onboarding_buyer.ui.screens.NotificationPreferencesScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.OnboardingBuyerScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.SubscriptionSetupScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.SupplierSelectionScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.WelcomeScreen
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel

/**
 * Registers the buyer onboarding screens on the given graph.
 */
fun NavGraphBuilder.buyerOnboardingNavigation(navController: NavController) {

    // Main onboarding screen
    composable(route = MainDestination.OnboardingBuyer.route) {
        // The caller must pass a NavHostController; any other NavController makes this cast throw.
        OnboardingBuyerScreen(
            navController as NavHostController,
            onComplete = {
                navController.navigate(MainDestination.Home.route) {
                    // Popping the main graph inclusively clears onboarding from the back stack, so
                    // Back from Home cannot return here.
                    popUpTo(MainDestination.MainGraph.route) { inclusive = true }
                }
            }
        )
    }

    // Welcome screen
    composable(route = "buyer_welcome") {
        WelcomeScreen(
            onGetStarted = {
                navController.navigate("buyer_subscription_setup")
            },
            onSkip = {
                navController.navigate(MainDestination.Home.route) {
                    popUpTo(MainDestination.MainGraph.route) { inclusive = true }
                }
            }
        )
    }

    // Subscription setup screen
    composable(route = "buyer_subscription_setup") {
        // hiltViewModel() here is scoped to this back-stack entry, so this screen and notification
        // preferences each get their own BuyerOnboardingViewModel instance rather than sharing
        // state.
        val viewModel: BuyerOnboardingViewModel = hiltViewModel()
        SubscriptionSetupScreen(
            navController = navController,
            viewModel = viewModel
        )
    }

    // Supplier selection, the screen that subscription setup leads to
    composable(route = BuyerOnboardingDestinations.SUPPLIER_SELECTION) {
        val viewModel: BuyerOnboardingViewModel = hiltViewModel()
        SupplierSelectionScreen(
            navController = navController,
            viewModel = viewModel
        )
    }

    // Notification preferences screen
    composable(route = MainDestination.NotificationPreferences.route) {
        val viewModel: BuyerOnboardingViewModel = hiltViewModel()
        NotificationPreferencesScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}
