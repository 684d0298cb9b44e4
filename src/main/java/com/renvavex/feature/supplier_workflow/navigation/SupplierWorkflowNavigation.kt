/*
 * Builds a nested navigation graph for the supplier side of the app. Each route shows one screen,
 * and that screen's callbacks either navigate to another route or pop the back stack. Routes come
 * from two places: local SupplierWorkflowDestination entries, and shared MainDestination entries
 * that other graphs also use. The only shared state is the NavHostController passed in, so every
 * navigate and pop acts on the same back stack.
 */
package com.renvavex.feature.supplier_workflow.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.supplier_workflow.ui.screens.BuyerInsightsSubscriptionScreen
import com.renvavex.feature.supplier_workflow.ui.screens.DemandAnalyticsScreen

/**
 * Supplier-specific navigation for order management, KPI, and negotiations.
 */
fun NavGraphBuilder.supplierWorkflowNavigation(navController: NavHostController) {
    // The nested graph is reached through the route "supplier_workflow_graph", and it always opens
    // on Dashboard first because Dashboard is its startDestination.
    navigation(
        startDestination = SupplierWorkflowDestination.Dashboard.route,
        route = "supplier_workflow_graph"
    ) {
        composable(SupplierWorkflowDestination.Dashboard.route) {
            // The "revenue_graph" route is a plain string, so it must match a destination
            // registered somewhere in the host graph, or navigate throws IllegalArgumentException.
            com.renvavex.feature.supplier_workflow.ui.screens.SupplierDashboardScreen(
                onOrderClick = { navController.navigate(SupplierWorkflowDestination.Orders.route) },
                onProductClick = { navController.navigate(SupplierWorkflowDestination.Products.route) },
                onGraphClick = { navController.navigate("revenue_graph") },
                onMarketplaceClick = {
                    navController.navigate(MainDestination.Promotion.route)
                },
                onLogisticsClick = { navController.navigate(MainDestination.DeliveryPosting.route) },
                onFinanceClick = { navController.navigate(MainDestination.LoanRequestScreen.route) },
                onLeadsClick = { navController.navigate(SupplierWorkflowDestination.DemandAlerts.route) },
                onSuccessWinClick = {
                    com.renvavex.core.utils.UserSession.userId?.let {
                        // The payment route is only built when UserSession.userId is non-null, so
                        // a tap with no user id does nothing.
                        navController.navigate(MainDestination.AiMatchingPayment.createRoute(it))
                    }
                },
                onGlobalSearchClick = { navController.navigate(MainDestination.GlobalSearch.createRoute("SUPPLIER")) },
                onAdvancedSearchClick = { navController.navigate(MainDestination.AdvancedSearch.createRoute("SUPPLIER")) },
                onSubscriptionUpgradeClick = { navController.navigate(MainDestination.Subscription.route) },
                onAIMatchingClick = { navController.navigate(MainDestination.AIMatching.route) },
                onBuyerInsightsClick = { navController.navigate(SupplierWorkflowDestination.BuyerInsightsSubscription.route) },
                onAgreementsClick = { navController.navigate(MainDestination.Agreements.route) },
                onPriceTrendsClick = { navController.navigate(MainDestination.PriceTrends.route) },
                onNotificationPurchaseClick = { navController.navigate(MainDestination.NotificationPurchase.createRoute()) },
                onBack = { navController.popBackStack() }
            )
        }
        composable(SupplierWorkflowDestination.Orders.route) {
            com.renvavex.feature.supplier_workflow.ui.screens.SupplierOrderManagementScreen(
                onBack = { navController.popBackStack() },
                onOfferPrice = { supplierId, productId, price ->
                    navController.navigate(MainDestination.Negotiation.createRoute(supplierId, productId, price.toDoubleOrNull() ?: 0.0, "Negotiating terms for $productId"))
                }
            )
        }
        composable(SupplierWorkflowDestination.Products.route) {
            // Adding a product uses a fixed route, while editing builds its route from the
            // productId the screen reports.
            com.renvavex.feature.supplier_workflow.ui.screens.SupplierProductManagementScreen(
                onBack = { navController.popBackStack() },
                onAddProduct = { navController.navigate(MainDestination.CreateProduct.route) },
                onEditProduct = { productId ->
                    navController.navigate(MainDestination.EditProduct.createRoute(productId))
                }
            )
        }
        // This screen is reached from the Dashboard's leads callback.
        composable(SupplierWorkflowDestination.DemandAlerts.route) {
            com.renvavex.feature.supplier_workflow.ui.screens.SupplierDemandAlertsScreen(
                onNavigateBack = { navController.popBackStack() }
            )
        }
        // DeliveryPosting and LoanRequestScreen are shared MainDestination routes registered
        // inside this graph, so the Dashboard's logistics and finance taps land here. Both screens
        // also get the navController so they can navigate further on their own.
        composable(MainDestination.DeliveryPosting.route) {
            com.renvavex.feature.delivery.ui.screens.DeliveryPostingScreen(
                
                onBack = { navController.popBackStack() },
                navController = navController
            )
        }

        composable(MainDestination.LoanRequestScreen.route) {
            com.renvavex.feature_onboarding_bank.ui.screens.LoanApplicationScreen(
                
                onBack = { navController.popBackStack() },
                navController = navController
            )
        }

        composable(SupplierWorkflowDestination.BuyerInsightsSubscription.route) {
            BuyerInsightsSubscriptionScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToAnalytics = {
                    navController.navigate(SupplierWorkflowDestination.DemandAnalytics.route) {
                        // The inclusive popUpTo removes the subscription screen from the back
                        // stack. Back from analytics then goes to the screen before the
                        // subscription screen, such as Dashboard, not back to the subscription
                        // screen.
                        popUpTo(SupplierWorkflowDestination.BuyerInsightsSubscription.route) { inclusive = true }
                    }
                },
                onNavigateToAlerts = {
                    navController.navigate(com.renvavex.core.navigation.MainDestination.SupplierMatchAlerts.route)
                }
            )
        }

        // Within this graph, this screen is reached only from the subscription screen's analytics
        // callback.
        composable(SupplierWorkflowDestination.DemandAnalytics.route) {
            DemandAnalyticsScreen(
                onNavigateBack = { navController.popBackStack() }
            )
        }
    }
}
