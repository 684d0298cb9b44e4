/*
 * Registers the service-provider screens on a navigation graph and turns each screen's callbacks
 * into NavController moves. The dashboard is the hub that fans out to posting, orders, search, AI
 * and live routes. Three flows chain screens together: AI consultation to a prefilled posting
 * form, negotiation to signing to loan request, and search to detail to order. Each step of the
 * negotiation chain pops the step before it. Route arguments are read from the entry's argument
 * bundle, and a missing value falls back to an empty string or 0.0.
 */
package com.renvavex.feature.service_provider.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.service_provider.ui.screens.AiConsultationScreen
import com.renvavex.feature.service_provider.ui.screens.LoanRequestScreen
import com.renvavex.feature.service_provider.ui.screens.NegotiationScreen
import com.renvavex.feature.service_provider.ui.screens.ServiceDetailScreen
import com.renvavex.feature.service_provider.ui.screens.ServiceOrderScreen
import com.renvavex.feature.service_provider.ui.screens.ServicePostingScreen
import com.renvavex.feature.service_provider.ui.screens.ServiceSearchScreen
import com.renvavex.feature.service_provider.ui.screens.ServiceProviderDashboardScreen
import com.renvavex.feature.service_provider.ui.screens.SignAgreementScreen

/**
 * Extension on NavGraphBuilder, so it is called inside a NavHost builder; the given controller
 * must be the one hosting that graph, since every callback here pops or pushes on it.
 */
fun NavGraphBuilder.serviceProviderNavigation(navController: NavController) {
    // Most dashboard targets are routes from MainDestination shared with other features, while
    // "find services" goes to this feature's own search route; going live passes the product id
    // from the callback into the route.
    composable(MainDestination.ServiceProviderDashboard.route) {
        ServiceProviderDashboardScreen(
            onBack = { navController.popBackStack() },
            onNavigateToMy = { navController.navigate(MainDestination.GlobalSearch.createRoute("OTHER_SERVICE_PROVIDER")) },
            onNavigateToOther = { navController.navigate(MainDestination.AdvancedSearch.createRoute("OTHER_SERVICE_PROVIDER")) },
            onPostService = { navController.navigate(MainDestination.PostService.route) },
            onViewOrders = { navController.navigate(MainDestination.Orders.route) },
            onPromotion = { navController.navigate(MainDestination.Promotion.route) },
            onSubscription = { navController.navigate(MainDestination.Subscription.route) },
            onAI = { navController.navigate(MainDestination.AIMatching.route) },
            onAiConsultation = { navController.navigate(MainDestination.AiConsultation.route) },
            onFindServices = { navController.navigate(ServiceProviderDestination.ServiceSearch.route) },
            onGoLive = { productId -> navController.navigate(MainDestination.LiveBroadcaster.createRoute(productId)) }
        )
    }

    composable(MainDestination.PostService.route) {
        // Unlike the other screens, posting receives the controller itself rather than only
        // callbacks.
        ServicePostingScreen(
            onBack = { navController.popBackStack() },
            navController = navController
        )
    }

    composable(MainDestination.AiConsultation.route) {
        AiConsultationScreen(
            onBack = { navController.popBackStack() },
            onNavigateToPostService = { cat, desc, budget, _ ->
                navController.navigate(MainDestination.PostService.route)
                // Set once the posting entry is pushed: the posting screen fills its form from its
                // own entry's saved state. The fourth callback value is dropped.
                navController.currentBackStackEntry?.savedStateHandle?.set("ai_category", cat)
                navController.currentBackStackEntry?.savedStateHandle?.set("ai_budget", budget)
                navController.currentBackStackEntry?.savedStateHandle?.set("ai_description", desc)
            }
        )
    }

    // Price is declared as a Float argument, so a value is stored at Float precision before being
    // widened.
    composable(
        route = MainDestination.Negotiation.route,
        arguments = listOf(
            navArgument("serviceId") { type = NavType.StringType },
            navArgument("name") { type = NavType.StringType },
            navArgument("price") { type = NavType.FloatType },
            navArgument("terms") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val serviceId = backStackEntry.arguments?.getString("serviceId") ?: ""
        val name = backStackEntry.arguments?.getString("name") ?: ""
        // The Float is widened to Double after the bundle read. For example, a price of 1999.99
        // comes back as about 1999.98999, not exactly 1999.99. A missing price becomes 0.0.
        val price = backStackEntry.arguments?.getFloat("price")?.toDouble() ?: 0.0
        val terms = backStackEntry.arguments?.getString("terms") ?: ""
        
        NegotiationScreen(
            serviceId = serviceId,
            name = name,
            price = price,
            terms = terms,
            onBackClick = { navController.popBackStack() },
            onNavigateToSign = { agId ->
                navController.navigate(MainDestination.AgreementSigningScreen.createRoute(agId)) {
                    // Dropping the negotiation entry (inclusive) before signing is pushed means
                    // Back from signing returns to whatever opened the negotiation.
                    popUpTo(MainDestination.Negotiation.route) { inclusive = true }
                }
            }
        )
    }

    // The agreement id falls back to an empty string when absent, and that same value is later
    // passed on to the loan request route.
    composable(
        route = MainDestination.AgreementSigningScreen.route,
        arguments = listOf(
            navArgument("agreementId") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val agreementId = backStackEntry.arguments?.getString("agreementId") ?: ""
        // The loan request opens with this route's agreement id and the signed agreement's
        // amount; the other values from the sign callback are ignored.
        SignAgreementScreen(
            agreementId = agreementId,
            onBack = { navController.popBackStack() },
            onSign = { _, amount, _, _ ->
                navController.navigate(MainDestination.LoanRequestScreen.createRoute(agreementId, amount)) { // Proceed to Loan Request
                    // Removing the signing entry (inclusive) means leaving the form skips the signed
                    // agreement, whose screen would open the form again.
                    popUpTo(MainDestination.AgreementSigningScreen.route) { inclusive = true }
                }
            }
        )
    }

    // Both arguments are required here, with no defaults, so every route built for this screen
    // must fill them; the order flow fills the id with an empty string.
    composable(
        route = MainDestination.LoanRequestScreen.route,
        arguments = listOf(
            navArgument("agreementId") { type = NavType.StringType },
            navArgument("requiredAmount") { type = NavType.FloatType }
        )
    ) { backStackEntry ->
        val agreementId = backStackEntry.arguments?.getString("agreementId")
        // The agreement id above is left nullable and passed as-is, unlike the other routes, which
        // substitute an empty string; the amount is widened from Float like the negotiation price.
        val amount = backStackEntry.arguments?.getFloat("requiredAmount")?.toDouble() ?: 0.0
        // After a loan request, everything above the dashboard is popped and the dashboard stays
        // (inclusive = false), so Back cannot return to signing or the loan form; where the dashboard
        // is not on the back stack (a negotiation or a buy reached from elsewhere), the form is left
        // for the screen before.
        LoanRequestScreen(
            agreementId = agreementId,
            requiredAmount = amount,
            onBack = { navController.popBackStack() },
            onRequestLoan = { 
                if (!navController.popBackStack(MainDestination.ServiceProviderDashboard.route, inclusive = false)) navController.popBackStack()
            }
        )
    }

    // Search only pushes detail for the clicked id, so Back from detail returns to the search
    // results.
    composable(ServiceProviderDestination.ServiceSearch.route) {
        ServiceSearchScreen(
            onBack = { navController.popBackStack() },
            onServiceClick = { serviceId ->
                navController.navigate(ServiceProviderDestination.ServiceDetail.createRoute(serviceId))
            }
        )
    }

    // Contacting the provider opens the general chat list; the service id is not passed along.
    composable(
        route = ServiceProviderDestination.ServiceDetail.route,
        arguments = listOf(navArgument("serviceId") { type = NavType.StringType })
    ) { backStackEntry ->
        ServiceDetailScreen(
            serviceId = backStackEntry.arguments?.getString("serviceId") ?: "",
            onBack = { navController.popBackStack() },
            onContactProvider = { navController.navigate(MainDestination.ChatList.route) },
            onOrder = { details, amount ->
                navController.navigate(ServiceProviderDestination.ServiceOrder.createRoute(details, amount))
            }
        )
    }

    // Both arguments have defaults ("" and 0f), so the order route still resolves when one is
    // omitted. Placing an order pushes the orders list without popping, leaving the order form on
    // the back stack. A shortfall opens the loan request with an empty agreement id and that
    // shortfall as the required amount.
    composable(
        route = ServiceProviderDestination.ServiceOrder.route,
        arguments = listOf(
            navArgument("details") { type = NavType.StringType; defaultValue = "" },
            navArgument("amount") { type = NavType.FloatType; defaultValue = 0f }
        )
    ) { backStackEntry ->
        ServiceOrderScreen(
            productDetails = backStackEntry.arguments?.getString("details") ?: "",
            amount = backStackEntry.arguments?.getFloat("amount")?.toDouble() ?: 0.0,
            onBack = { navController.popBackStack() },
            onOrderPlaced = { navController.navigate(MainDestination.Orders.route) },
            onRequestLoan = { shortfall ->
                navController.navigate(MainDestination.LoanRequestScreen.createRoute("", shortfall))
            }
        )
    }
}
