/*
 * Registers the buyer onboarding screens in a navigation graph and wires their callbacks. The main
 * onboarding and welcome screens can leave for Home; welcome's get-started path leads to
 * subscription setup. The last three screens resolve their view model through
 * sharedOnboardingViewModel. They must therefore be registered inside a nested graph whose entry
 * is on the back stack while they are shown.
 */
package com.renvavex.feature_onboarding_buyer.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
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

fun NavGraphBuilder.buyerOnboardingNavigation(navController: NavController) {

    // Main onboarding screen
    composable(route = MainDestination.OnboardingBuyer.route) {
        // The cast throws ClassCastException unless the caller passed a NavHostController.
        OnboardingBuyerScreen(
            navController as NavHostController,
            onComplete = {
                navController.navigate(MainDestination.Home.route) {
                    // Popping up to and including the main graph's entry leaves Home as the new
                    // base, so pressing back from Home does not return to onboarding.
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
                    // Skipping exits the same way as completing, with the same back-stack
                    // clearing.
                    popUpTo(MainDestination.MainGraph.route) { inclusive = true }
                }
            }
        )
    }

    // Subscription setup screen
    composable(route = "buyer_subscription_setup") {
        // The view model is scoped to the parent graph's back-stack entry, so this screen, supplier
        // selection and notification preferences share one BuyerOnboardingViewModel instance and its
        // state.
        val viewModel: BuyerOnboardingViewModel = sharedOnboardingViewModel(it, navController)
        SubscriptionSetupScreen(
            navController = navController,
            viewModel = viewModel
        )
    }

    // Supplier selection, the screen that subscription setup leads to
    composable(route = BuyerOnboardingDestinations.SUPPLIER_SELECTION) {
        val viewModel: BuyerOnboardingViewModel = sharedOnboardingViewModel(it, navController)
        SupplierSelectionScreen(
            navController = navController,
            viewModel = viewModel
        )
    }

    // Notification preferences screen
    composable(route = MainDestination.NotificationPreferences.route) {
        val viewModel: BuyerOnboardingViewModel = sharedOnboardingViewModel(it, navController)
        NotificationPreferencesScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}

@Composable
private fun sharedOnboardingViewModel(
    entry: NavBackStackEntry,
    navController: NavController
): BuyerOnboardingViewModel {
    // The parent lookup is remembered per entry, so recomposition does not repeat it. The !!
    // throws if the destination has no parent graph, and getBackStackEntry throws
    // IllegalArgumentException if that graph's entry is not on the back stack.
    val parentEntry = remember(entry) { navController.getBackStackEntry(entry.destination.parent!!.id) }
    // Because the parent entry owns the view model, the view model lives as long as that graph
    // stays on the back stack, not just the current screen.
    return hiltViewModel(parentEntry)
}
