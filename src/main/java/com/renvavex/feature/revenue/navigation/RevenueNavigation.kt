/*
 * Registers the revenue feature's screens as a nested navigation graph, "revenue_graph", which
 * opens on the revenue dashboard. Each destination builds its screen with callbacks that call
 * navigate or popBackStack on the shared NavHostController, so the screens never handle navigation
 * themselves. The dashboard leads to analytics, transaction history and, for admins only, an admin
 * portal. Fee payment from the transaction screen is handed to the NotificationFeePayment route.
 * Session values come from UserSession when a destination composes.
 */
package com.renvavex.feature.revenue.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.revenue.ui.screens.AdminDashboardScreen
import com.renvavex.feature.revenue.ui.screens.FinancialReportScreen
import com.renvavex.feature.revenue.ui.screens.RevenueAnalyticsScreen
import com.renvavex.feature.revenue.ui.screens.RevenueDashboardScreen

fun NavGraphBuilder.revenueNavigation(navController: NavHostController) {
    // startDestination must match one of the routes registered inside this block, or the graph has
    // nowhere to open.
    navigation(
        startDestination = MainDestination.Revenue.route,
        route = "revenue_graph"
    ) {
        // The admin check runs whenever this destination composes. Passing null lets the dashboard
        // leave out the portal entry for other user types.
        composable(MainDestination.Revenue.route) {
            RevenueDashboardScreen(
                onGoToAnalytics = { navController.navigate(MainDestination.RevenueAnalytics.route) },
                onGoToTransactions = { navController.navigate(MainDestination.TransactionHistory.route) },
                onBack = { navController.popBackStack() },
                // The portal is offered to admins only.
                onGoToAdminPortal = if (UserSession.userType == UserType.ADMIN) {
                    { navController.navigate("revenue_admin_dashboard") }
                } else null
            )
        }

        composable(MainDestination.RevenueAnalytics.route) {
            RevenueAnalyticsScreen(
                onBack = { navController.popBackStack() }
            )
        }

        composable(MainDestination.TransactionHistory.route) {
            // The id is read at composition and captured by the payment callback, so that route
            // carries whatever UserSession held then.
            val userId = UserSession.userId ?: ""
            FinancialReportScreen(
                onBack = { navController.popBackStack() },
                onPayFee = { notificationCount ->
                    // Enrutamos al módulo de Notificaciones para que gestione el pago
                    navController.navigate(MainDestination.NotificationFeePayment.createRoute(notificationCount, userId))
                }
            )
        }

        // Portal de Administración de Negocios
        composable("revenue_admin_dashboard") {
            // The route string is written out literally both where it is registered and in the
            // dashboard's portal callback, so the two must stay identical.
            AdminDashboardScreen(
                onBack = { navController.popBackStack() },
                onGoToUserManagement = { 
                    navController.navigate(MainDestination.UserManagement.route) 
                },
                onGoToProductMarketplace = {
                    // Navegar al Marketplace de productos
                    navController.navigate(MainDestination.ProductDashboard.createRoute()) 
                },
                onGoToContentModeration = {
                    // Navegar a Moderación de contenido
                    navController.navigate(MainDestination.ContentModeration.route)
                },
                onGoToSystemAnalytics = {
                    // Navegar a Análisis del sistema
                    navController.navigate(MainDestination.SystemAnalytics.route)
                }
            )
        }
    }
}
