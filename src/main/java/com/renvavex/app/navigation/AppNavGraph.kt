/*
 * Registers the start graph's screens under one nested route whose first screen is the splash,
 * which chooses between the main graph and the welcome screen. Every other screen is drawn by a
 * wrapper object built with the controller and then invoked with the composable's scope and
 * back-stack entry, so moving on from each screen is left to that wrapper.
 */
package com.renvavex.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.navigation.navigateToMain
import com.renvavex.ui.splash.SplashScreen

/**
 * The start graph: splash, welcome, login and sign-up, role choice, terms and privacy, the
 * subscription gate with plan selection and payment, and the onboarding of each role. Leaving it
 * for the main graph pops it from the back stack.
 */
fun NavGraphBuilder.appNavGraph(navController: NavHostController) {
    navigation(
        startDestination = MainDestination.Splash.route,
        route = MainDestination.AppGraph.route
    ) {
        composable(MainDestination.Splash.route) {
            SplashScreen(
                onSessionValid = { navController.navigateToMain() },
                onNoSession = {
                    navController.navigate(MainDestination.GeneralWelcome.route) {
                        // Because the splash itself is removed, Back from the welcome screen does
                        // not return to the splash and rerun its session check.
                        popUpTo(MainDestination.Splash.route) { inclusive = true }
                    }
                }
            )
        }
        composable(MainDestination.GeneralWelcome.route) { GeneralWelcomeRoute(navController)(this, it) }
        // login, register and welcome
        AuthDestinationsBuilder(navController)(this)
        composable(MainDestination.UserTypeSelection.route) { UserTypeDestination(navController)(this, it) }
        composable(MainDestination.TermsOfService.route) { TermsOfServiceRoute(navController)(this, it) }
        composable(MainDestination.PrivacyPolicy.route) { PrivacyPolicyRoute(navController)(this, it) }
        composable(MainDestination.SubscriptionRequired.route) { SubscriptionRequiredDestination(navController)(this, it) }
        composable(MainDestination.SubscriptionPlanSelection.route) { EnhancedSubscriptionDestination(navController)(this, it) }
        // All three values travel as text in the route, so amount reaches the payment screen as a
        // string, not as a number.
        composable(
            route = MainDestination.SubscriptionPayment.route,
            arguments = listOf(
                navArgument("planId") { type = NavType.StringType },
                navArgument("planName") { type = NavType.StringType },
                navArgument("amount") { type = NavType.StringType }
            )
        ) { PaymentScreenRoute(navController)(this, it) }
        composable(MainDestination.OnboardingBuyer.route) { OnboardingBuyerDestination(navController)(this, it) }
        composable(MainDestination.OnboardingSupplier.route) { OnboardingSupplierDestination(navController)(this, it) }
        composable(MainDestination.OnboardingBank.route) { OnboardingBankDestination(navController)(this, it) }
    }
}
