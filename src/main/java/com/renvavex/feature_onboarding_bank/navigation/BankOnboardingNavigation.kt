/*
 * Registers the bank side's screens in a Compose navigation graph and wires each screen's
 * callbacks to navigation on one shared controller. Control starts at bank onboarding, which on
 * completion swaps itself for the bank dashboard. The dashboard fans out to loan management,
 * agreement validation, search, subscription, matching, notification purchase and a revenue graph.
 * Loan management in turn opens agreement detail. The remaining routes are leaf screens whose only
 * action is going back.
 */
package com.renvavex.feature_onboarding_bank.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_onboarding_bank.OnboardingBankViewModel
import com.renvavex.feature_onboarding_bank.ui.AgreementValidationScreen
import com.renvavex.feature_onboarding_bank.ui.LoanOfferScreen
import com.renvavex.feature_onboarding_bank.ui.screens.BankDashboardScreen
import com.renvavex.feature_onboarding_bank.ui.screens.CustomerAnalyticsScreen
import com.renvavex.feature_onboarding_bank.ui.screens.FinancialReportsScreen
import com.renvavex.feature_onboarding_bank.ui.screens.LoanManagementScreen
import com.renvavex.feature_onboarding_bank.OnboardingBankScreen
import com.renvavex.feature_onboarding_bank.ui.screens.RiskAssessmentScreen

/**
 * Every lambda below captures this same controller, so the graph must be built with the controller
 * that hosts it.
 */
fun NavGraphBuilder.bankOnboardingNavigation(navController: NavController) {
    composable(MainDestination.OnboardingBank.route) {
        // The controller is cast to NavHostController here, so callers must pass one or this
        // destination fails when it is composed.
        OnboardingBankScreen(
            navController = navController as NavHostController,
            onComplete = {
                navController.navigate(MainDestination.BankDashboard.route) {
                    // Removing onboarding itself (inclusive) from the back stack means pressing
                    // back on the dashboard does not return to onboarding.
                    popUpTo(MainDestination.OnboardingBank.route) { inclusive = true }
                }
            }
        )
    }

    // Both search routes are created with the "BANK" argument, and notification purchase with
    // "GENERIC_BANK" and 20.
    composable(MainDestination.BankDashboard.route) {
        BankDashboardScreen(
            onNavigateToLoanManagement = { navController.navigate(MainDestination.LoanManagement.route) },
            onNavigateToValidation = { navController.navigate(MainDestination.BankAgreementValidation.route) },
            onNavigateToAnalytics = { navController.navigate("revenue_graph") },
            onNavigateToAiPayment = {
                val userId = UserSession.userId
                if (userId != null) {
                    // With no user id in UserSession, the tap is silently ignored and no
                    // navigation happens.
                    navController.navigate(MainDestination.AiMatchingPayment.createRoute(userId))
                }
            },
            onNavigateToGlobalSearch = { navController.navigate(MainDestination.GlobalSearch.createRoute("BANK")) },
            onNavigateToAdvancedSearch = { navController.navigate(MainDestination.AdvancedSearch.createRoute("BANK")) },
            onNavigateToSubscription = { navController.navigate(MainDestination.Subscription.route) },
            onNavigateToAIMatching = { navController.navigate(MainDestination.AIMatching.route) },
            onNavigateToNotificationPurchase = {
                navController.navigate(MainDestination.NotificationPurchase.createRoute("GENERIC_BANK", 20))
            },
            onNavigateBack = { navController.popBackStack() }
        )
    }

    composable(MainDestination.LoanManagement.route) {
        LoanManagementScreen(
            onNavigateBack = { navController.popBackStack() },
            // A loan opens as the agreement it is linked to (its requirement id)
            onViewLoan = { navController.navigate(MainDestination.AgreementDetail.createRoute(it)) }
        )
    }

    // hiltViewModel inside a composable destination is scoped to that back-stack entry, so
    // validation and loan offer each get their own OnboardingBankViewModel instance, not a shared
    // one.
    composable(MainDestination.BankAgreementValidation.route) {
        AgreementValidationScreen(
            navController,
            hiltViewModel<OnboardingBankViewModel>()
        )
    }

    composable(MainDestination.BankLoanOffer.route) {
        LoanOfferScreen(
            navController,
            hiltViewModel<OnboardingBankViewModel>()
        )
    }

    // These three report-style screens only pop the back stack; nothing here navigates to them.
    composable(MainDestination.RiskAssessment.route) {
        RiskAssessmentScreen(onNavigateBack = { navController.popBackStack() })
    }

    composable(MainDestination.FinancialReports.route) {
        FinancialReportsScreen(onNavigateBack = { navController.popBackStack() })
    }

    composable(MainDestination.CustomerAnalytics.route) {
        CustomerAnalyticsScreen(onNavigateBack = { navController.popBackStack() })
    }
}
