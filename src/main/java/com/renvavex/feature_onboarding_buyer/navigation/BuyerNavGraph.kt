/*
 * Registers the buyer onboarding screens as a nested navigation graph under the route
 * "buyer_onboarding", entered at the welcome destination. The caller supplies one view model
 * instance, and every screen after the welcome screen receives it, so whatever those screens store
 * there is shared across the whole flow instead of being held per destination. Routes come from
 * the constants in BuyerOnboardingDestinations. The welcome and loan request screens are wired
 * through callbacks here, while the other screens receive the NavController and handle their own
 * navigation.
 */
package com.renvavex.feature_onboarding_buyer.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.renvavex.feature_onboarding_buyer.ui.screens.AgreementSigningScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.LoanRequestScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.NotificationPreferencesScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.OnboardingCompleteScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.SubscriptionSetupScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.SupplierSelectionScreen
import com.renvavex.feature_onboarding_buyer.ui.screens.WelcomeScreen
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel

/**
 * NavGraph for Buyer Onboarding flow.
 */
fun NavGraphBuilder.buyerNavGraph(
    navController: NavController,
    buyerOnboardingViewModel: BuyerOnboardingViewModel,
    onOnboardingComplete: (String) -> Unit = {}
) {
    // Navigating to "buyer_onboarding" opens WELCOME first because it is the start destination.
    navigation(
        startDestination = BuyerOnboardingDestinations.WELCOME,
        route = "buyer_onboarding"
    ) {
        // Skip pops this entry off the back stack, returning to whichever destination opened the
        // graph, if there is one.
        composable(BuyerOnboardingDestinations.WELCOME) {
            WelcomeScreen(
                onGetStarted = {
                    navController.navigate(BuyerOnboardingDestinations.SUBSCRIPTION_SETUP)
                },
                onSkip = {
                    navController.popBackStack()
                }
            )
        }

        composable(BuyerOnboardingDestinations.ONBOARDING_COMPLETE) {
            OnboardingCompleteScreen(navController, buyerOnboardingViewModel)
        }

        composable(BuyerOnboardingDestinations.SUBSCRIPTION_SETUP) {
            SubscriptionSetupScreen(navController, buyerOnboardingViewModel)
        }

        composable(BuyerOnboardingDestinations.NOTIFICATION_PREFERENCES) {
            NotificationPreferencesScreen(navController, buyerOnboardingViewModel)
        }

        composable(BuyerOnboardingDestinations.SUPPLIER_SELECTION) {
            SupplierSelectionScreen(navController, buyerOnboardingViewModel)
        }

        composable(BuyerOnboardingDestinations.AGREEMENT_SIGNING) {
            AgreementSigningScreen(navController, buyerOnboardingViewModel)
        }

        // Back pops to the previous entry. A submitted request pushes the completion screen on top
        // without popping, so the loan request screen stays on the back stack beneath it.
        composable(BuyerOnboardingDestinations.LOAN_REQUEST) {
            LoanRequestScreen(
                onBack = {
                    navController.popBackStack()
                },
                onLoanRequested = {
                    navController.navigate(BuyerOnboardingDestinations.ONBOARDING_COMPLETE)
                },
                viewModel = buyerOnboardingViewModel
            )
        }
    }
}
