/*
 * Registers the buyer's nested navigation graph under the route "buyer_workflow" and turns each
 * screen's callbacks into NavHostController navigate or popBackStack calls. The screens raise
 * events, and the lambdas here choose where to go. Most targets are BuyerWorkflowDestination
 * routes, while a few MainDestination routes lead out to orders, loans, inquiry responses and
 * product detail. Route arguments, an optional filter id and an order id, are read from the
 * back-stack entry here and passed to screens as plain values. Two extension functions let other
 * code open order tracking and the requirement form with the same route building.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.buyer_workflow.ui.SavedFiltersScreen
import com.renvavex.feature.buyer_workflow.ui.SubscribeForNeedScreen
import com.renvavex.feature.buyer_workflow.ui.screens.BuyerDashboardScreen
import com.renvavex.feature.buyer_workflow.ui.screens.BuyerOrderTrackingScreen
import com.renvavex.feature.buyer_workflow.ui.screens.LocationSelectionScreen
import com.renvavex.feature.search.ui.screens.AdvancedSearchScreen

/**
 * Every lambda below captures navController, so all navigation from these screens acts on the back
 * stack of the host that calls this builder with that controller.
 */
fun NavGraphBuilder.buyerWorkflowNavigation(navController: NavHostController) {
    // Navigating to "buyer_workflow" from outside lands on the dashboard because it is the start
    // destination. Every route below, including the MainDestination one, is declared inside this
    // nested graph.
    navigation(
        startDestination = BuyerWorkflowDestination.Dashboard.route,
        route = "buyer_workflow"
    ) {
        // Each callback calls navigate without options, so every tap pushes a new entry above the
        // dashboard, and back returns here. The advanced-search button uses createRoute() with no
        // filter, so that screen receives a null filterId.
        composable(BuyerWorkflowDestination.Dashboard.route) {
            BuyerDashboardScreen(
                onPostNeedClick = { navController.navigate(BuyerWorkflowDestination.PostRequirement.route) },
                onInboxClick = { navController.navigate(MainDestination.BuyerInquiryResponses.route) },
                onNotificationClick = { navController.navigate(BuyerWorkflowDestination.NotificationInbox.route) },
                onAdvanceSearchClick = { navController.navigate(BuyerWorkflowDestination.AdvancedSearch.createRoute()) },
                onProfileClick = { navController.navigate(BuyerWorkflowDestination.Profile.route) },
                onWishlistClick = { navController.navigate(BuyerWorkflowDestination.Wishlist.route) },
                onCartClick = { navController.navigate(BuyerWorkflowDestination.Cart.route) },
                onOrdersClick = { navController.navigate(MainDestination.Orders.route) },
                onLoans = { navController.navigate(MainDestination.LoanRequestScreen.route) },
                onSearchClick = { navController.navigate(BuyerWorkflowDestination.Search.route) },
                onSubscribeForNeedClick = { navController.navigate(BuyerWorkflowDestination.SubscribeForNeed.route) },
                onLocationsClick = { navController.navigate(BuyerWorkflowDestination.LocationSelection.route) }
            )
        }

        // The inquiry-responses screen is registered under three routes with identical callbacks:
        // this one, the notification inbox and offer details. A change to its wiring has to be
        // repeated in all three blocks. Tapping messages opens the inbox route, which shows this
        // same screen again as a new entry.
        composable(MainDestination.BuyerInquiryResponses.route) {
            com.renvavex.feature.buyer_workflow.ui.screens.InquiryResponsesScreen(
                navController = navController,
                onProfileClick = { navController.navigate(BuyerWorkflowDestination.Profile.route) },
                onOffersClick = { offerId -> navController.navigate(BuyerWorkflowDestination.OfferDetails.createRoute(offerId)) },
                onMessagesClick = { _, _, _ -> navController.navigate(BuyerWorkflowDestination.NotificationInbox.route) }
            )
        }

        // Several callbacks drop their argument. A submitted query and a voice search both open
        // advanced search without a filter, and the messages callback ignores its value. Discover
        // pushes a fresh dashboard entry rather than popping back to the existing one.
        composable(BuyerWorkflowDestination.Search.route) {
            com.renvavex.feature.buyer_workflow.ui.screens.BuyerSearchScreen(
                onSearchAction = { _ -> navController.navigate(BuyerWorkflowDestination.AdvancedSearch.createRoute()) },
                onProfileClick = { navController.navigate(BuyerWorkflowDestination.Profile.route) },
                onDatesClick = { navController.navigate(BuyerWorkflowDestination.SavedFilters.route) },
                onDiscoverClick = { navController.navigate(BuyerWorkflowDestination.Dashboard.route) },
                onVoiceSearchClick = { navController.navigate(BuyerWorkflowDestination.AdvancedSearch.createRoute()) },
                onMessagesClick = { _ -> navController.navigate(BuyerWorkflowDestination.NotificationInbox.route) }
            )
        }

        // filterId is optional and nullable with a null default, so this route matches both
        // createRoute() and createRoute(id). Applying a saved filter whose id is "7" gives
        // filterId "7", while the dashboard and search paths give null. userType is fixed to
        // "BUYER" in this graph.
        composable(
            route = BuyerWorkflowDestination.AdvancedSearch.route,
            arguments = listOf(navArgument("filterId") { type = NavType.StringType; nullable = true; defaultValue = null })
        ) { backStackEntry ->
            AdvancedSearchScreen(
                userType = "BUYER",
                onBack = { navController.popBackStack() },
                onProductClick = { productId -> navController.navigate(MainDestination.ProductDetail.createRoute(productId)) },
                onRequirementClick = { _ -> navController.navigate(BuyerWorkflowDestination.Search.route) },
                onPostRequirement = { navController.navigate(BuyerWorkflowDestination.PostRequirement.route) },
                filterId = backStackEntry.arguments?.getString("filterId")
            )
        }

        // Applying a saved filter pushes advanced search on top of this list instead of replacing
        // it, so back from the search returns to the saved filters.
        composable(BuyerWorkflowDestination.SavedFilters.route) {
            SavedFiltersScreen(
                onBack = { navController.popBackStack() },
                onApplyFilter = { savedFilter ->
                     navController.navigate(BuyerWorkflowDestination.AdvancedSearch.createRoute(savedFilter.id))
                }
            )
        }

        // The only callback pops this screen, so no location choice is carried back through a
        // route argument.
        composable(BuyerWorkflowDestination.LocationSelection.route) {
            LocationSelectionScreen(
                onBack = { navController.popBackStack() }
            )
        }

        // This screen receives the controller itself rather than callbacks, so its outgoing routes
        // are decided inside the screen and are not visible in this graph.
        composable(BuyerWorkflowDestination.SubscribeForNeed.route) {
            SubscribeForNeedScreen(navController)
        }

        composable(BuyerWorkflowDestination.NotificationInbox.route) {
             com.renvavex.feature.buyer_workflow.ui.screens.InquiryResponsesScreen(
                navController = navController,
                onProfileClick = { navController.navigate(BuyerWorkflowDestination.Profile.route) },
                onOffersClick = { offerId -> navController.navigate(BuyerWorkflowDestination.OfferDetails.createRoute(offerId)) },
                onMessagesClick = { _, _, _ -> navController.navigate(BuyerWorkflowDestination.NotificationInbox.route) }
            )
        }

        // The declared arguments let routes built by createRoute(offerId) match here. The content
        // block reads none of them and passes the screen only the controller and the callbacks.
        composable(BuyerWorkflowDestination.OfferDetails.route, 
            arguments = BuyerWorkflowDestination.OfferDetails.arguments
        ) {
             com.renvavex.feature.buyer_workflow.ui.screens.InquiryResponsesScreen(
                navController = navController,
                onProfileClick = { navController.navigate(BuyerWorkflowDestination.Profile.route) },
                onOffersClick = { offerId -> navController.navigate(BuyerWorkflowDestination.OfferDetails.createRoute(offerId)) },
                onMessagesClick = { _, _, _ -> navController.navigate(BuyerWorkflowDestination.NotificationInbox.route) }
            )
        }

        // A missing orderId argument becomes an empty string, so the tracking screen always
        // receives a non-null id and must handle the empty case itself.
        composable(BuyerWorkflowDestination.OrderTracking.route, 
            arguments = BuyerWorkflowDestination.OrderTracking.arguments
        ) { backStackEntry ->
            val orderId = backStackEntry.arguments?.getString("orderId") ?: ""
            // Support pops back to whichever screen opened tracking. Home ignores its argument and
            // pushes a new dashboard entry above the tracking screen.
            BuyerOrderTrackingScreen(
                orderId = orderId,
                onHomeClick = { _ -> navController.navigate(BuyerWorkflowDestination.Dashboard.route) },
                onSupportClick = { navController.popBackStack() }
            )
        }

        // PostRequirement takes no arguments, so the dashboard, advanced search and the extension
        // below all open the same argument-free route.
        composable(BuyerWorkflowDestination.PostRequirement.route) {
            com.renvavex.feature.buyer_workflow.ui.screens.PostRequirementScreen(
                // The screen calls onBack both for its back arrow and after a successful post, so
                // the form leaves the back stack either way; the dashboard lists the posted
                // requirement.
                onBack = { navController.popBackStack() },
                navController = navController
            )
        }
    }
}

/**
 * Builds the route through createRoute so callers never format the order id into the path
 * themselves.
 */
fun NavHostController.navigateToOrderTracking(orderId: String) {
    navigate(BuyerWorkflowDestination.OrderTracking.createRoute(orderId))
}

/**
 * This is the same plain push as the dashboard's post-need button, so the form's onBack pop
 * returns to whichever screen called it.
 */
fun NavHostController.navigateToPostRequirement() {
    navigate(BuyerWorkflowDestination.PostRequirement.route)
}
