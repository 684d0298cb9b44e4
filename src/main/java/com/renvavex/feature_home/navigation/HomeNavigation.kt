/*
 * Registers the home feature's screens on a navigation graph and guards the home screen behind
 * session checks. homeNavigation binds each MainDestination route to a screen composable. It hands
 * each screen lambdas that either push another route on the shared NavHostController or pop back
 * with navigateUp. HomeScreenWrapper reads UserSession on every composition and redirects to login
 * or user type selection before anything is drawn. Otherwise it wires the home screen's many click
 * handlers to routes. The adContent slot passes unchanged from homeNavigation through the wrapper
 * into HomeScreen. getUserTypeDisplayName turns a user type into a readable label.
 */
package com.renvavex.feature_home.navigation

import android.widget.Toast
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.buyer_workflow.ui.screens.InquiryResponsesScreen
import com.renvavex.feature.supplier_workflow.ui.screens.BuyerInsightsSubscriptionScreen
import com.renvavex.feature.supplier_workflow.ui.screens.DemandAnalyticsScreen
import com.renvavex.feature.supplier_workflow.ui.screens.SupplierDemandAlertsScreen
import com.renvavex.feature.supplier_workflow.ui.screens.SupplierMatchAlertsScreen
import com.renvavex.feature_home.ui.screens.AdminDashboardScreen
import com.renvavex.feature_home.ui.screens.AdminPaymentsScreen
import com.renvavex.feature_home.ui.screens.AuditLogsScreen
import com.renvavex.feature_home.ui.screens.BuyerPriceAlertsScreen
import com.renvavex.feature_home.ui.screens.BuyerSavedFiltersScreen
import com.renvavex.feature_home.ui.screens.BuyerWishlistScreen
import com.renvavex.feature_home.ui.screens.ClientReviewsScreen
import com.renvavex.feature_home.ui.screens.ContentModerationScreen
import com.renvavex.feature_home.ui.screens.FlaggedContentScreen
import com.renvavex.feature_home.ui.screens.HomeScreen
import com.renvavex.feature_home.ui.screens.ModerationAnalyticsScreen
import com.renvavex.feature_home.ui.screens.ModerationGuidelinesScreen
import com.renvavex.feature_home.ui.screens.ModerationHistoryScreen
import com.renvavex.feature_home.ui.screens.ModeratorDashboardScreen
import com.renvavex.feature_home.ui.screens.PriceSeekerReportsScreen
import com.renvavex.feature_home.ui.screens.PriceSeekerSavedComparisonsScreen
import com.renvavex.feature_home.ui.screens.ProviderAvailabilityScreen
import com.renvavex.feature_home.ui.screens.ProviderEarningsScreen
import com.renvavex.feature_home.ui.screens.ReportsScreen
import com.renvavex.feature_home.ui.screens.ReviewQueueScreen
import com.renvavex.feature_home.ui.screens.SupportTicketsScreen
import com.renvavex.feature_home.ui.screens.SystemAnalyticsScreen
import com.renvavex.feature_home.ui.screens.SystemConfigurationScreen
import com.renvavex.feature_home.ui.screens.UserManagementScreen
import com.renvavex.feature_home.ui.screens.UserReportsScreen

/**
 * Must be called from inside a NavHost builder block. Every destination lambda captures the same
 * navController, so all pushes and pops below act on one back stack. Each route string may be
 * registered only once across the graph, so a new screen needs a route not used here or in other
 * features' graph builders.
 */
fun NavGraphBuilder.homeNavigation(
    navController: NavHostController,
    adContent: @Composable BoxScope.() -> Unit
) {
    // The home route draws nothing itself. The wrapper decides between redirecting and rendering,
    // so any session rule for the home screen belongs there, not here.
    composable(route = MainDestination.Home.route) {
        HomeScreenWrapper(navController, adContent = adContent)
    }

    /* ------------------------------ buyer-specific ------------------------------ */
    composable(route = MainDestination.Wishlist.route) {
        // Product taps open the tapped product's details. Messages and orders open the shared list
        // routes rather than a specific conversation or order.
        BuyerWishlistScreen(
            onNavigateToProduct = { productId ->
                navController.navigate(MainDestination.ProductDetail.createRoute(productId))
            },
            onNavigateToService = { },
            onNavigateToMessages = {
                navController.navigate(MainDestination.ChatList.route)
            },
            onNavigateToOrders = {
                navController.navigate(MainDestination.Orders.route)
            },
            onBack = { navController.navigateUp() }
        )
    }

    /* ------------------------------ price seeker-specific ------------------------------ */
    composable(route = MainDestination.PriceAlerts.route) {
        // The price alerts screen only needs a way out. navigateUp pops this entry and returns to
        // whichever screen pushed it, which in this file is the home screen's price alerts
        // handler.
        BuyerPriceAlertsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.BuyerSavedFilters.route) {
        // The saved filters screen is registered here, but the home screen's
        // onNavigateToSavedFilters opens the buyer workflow's own SavedFilters route, not this
        // one.
        BuyerSavedFiltersScreen(
            onBack = { navController.navigateUp() }
        )
    }

    /* ------------------------------ moderator-specific ------------------------------ */
    composable(route = MainDestination.ReviewQueue.route) {
        // The review queue is reached from the home screen's onNavigateToReviewQueue handler in
        // the wrapper below.
        ReviewQueueScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.FlaggedContent.route) {
        // Flagged content has one entry point in this file, the home screen's
        // onNavigateToFlaggedContent. Back returns there.
        FlaggedContentScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.UserReports.route) {
        // The user reports screen has two entry points: the home screen's user reports handler and
        // the moderator dashboard's reports button. navigateUp returns to whichever one pushed it.
        UserReportsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.ModerationHistory.route) {
        // The moderator dashboard's audit logs button lands on this moderation history route, not
        // on the AuditLogs route registered further down.
        ModerationHistoryScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.ModerationGuidelines.route) {
        // The guidelines screen is read-only from the graph's point of view; its only callback is
        // back.
        ModerationGuidelinesScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.ModerationAnalytics.route) {
        // The moderation analytics screen is opened only from the home screen's handler of the
        // same name.
        ModerationAnalyticsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    /* ------------------------------ supplier-specific ------------------------------ */
    composable(route = MainDestination.BuyerInsightsSubscription.route) {
        // Both forward buttons push their route on top of this one, so back from demand analytics
        // or match alerts returns to this subscription screen rather than to home.
        BuyerInsightsSubscriptionScreen(
            onNavigateToAnalytics = {
                navController.navigate(MainDestination.DemandAnalytics.route)
            },
            onNavigateToAlerts = {
                navController.navigate(MainDestination.SupplierMatchAlerts.route)
            },
            onNavigateBack = {
                navController.navigateUp()
            }
        )
    }

    composable(route = MainDestination.DemandAnalytics.route) {
        // Demand analytics can be opened from the subscription screen above. navigateUp therefore
        // returns to that screen when it was the caller.
        DemandAnalyticsScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.SupplierMatchAlerts.route) {
        // The match alerts screen is likewise pushed from the subscription screen's alerts button.
        SupplierMatchAlertsScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }

    /* ------------------------------ buyer inquiry-specific ------------------------------ */
    composable(route = MainDestination.BuyerInquiryResponses.route) {
        // The reply's id names its chat room, so repeated taps on one reply open the same chat.
        InquiryResponsesScreen(
            navController,
            onNavigateBack = {
                navController.navigateUp()
            },
            onStartChat = { message ->
                // Navigate to chat screen
                navController.navigate(MainDestination.Chat.createRoute(
                    chatRoomId = message.id
                ))
            }
        )
    }

    composable(route = MainDestination.SupplierDemandAlerts.route) {
        // Supplier demand alerts are opened from the home screen's onNavigateToDemandAlerts
        // handler.
        SupplierDemandAlertsScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }

    /* ------------------------------ admin-specific ------------------------------ */
    composable(route = MainDestination.AdminDashboard.route) {
        // The system health button opens the SystemAnalytics route, so both that button and the
        // home screen's analytics handler lead to the same SystemAnalyticsScreen.
        AdminDashboardScreen(
            onBack = { navController.navigateUp() },
            onNavigateToUserManagement = {
                navController.navigate(MainDestination.UserManagement.route)
            },
            onNavigateToPayments = {
                navController.navigate(MainDestination.AdminPayments.route)
            },
            onNavigateToSystemHealth = {
                navController.navigate(MainDestination.SystemAnalytics.route)
            }
        )
    }

    /* ------------------------------ moderator-specific ------------------------------ */
    composable(route = MainDestination.ModeratorDashboard.route) {
        // No back callback is passed to this dashboard, so leaving it is handled by the screen or
        // the system back button. Its audit logs button maps to ModerationHistory and its reports
        // button to UserReports.
        ModeratorDashboardScreen(
            onNavigateToUserManagement = {
                navController.navigate(MainDestination.UserManagement.route)
            },
            onNavigateToContentModeration = {
                navController.navigate(MainDestination.ContentModeration.route)
            },
            onNavigateToReports = {
                navController.navigate(MainDestination.UserReports.route)
            },
            onNavigateToAuditLogs = {
                navController.navigate(MainDestination.ModerationHistory.route)
            }
        )
    }

    composable(route = MainDestination.UserManagement.route) {
        // User management is shared by three callers: the admin dashboard, the moderator dashboard
        // and the home screen. Back returns to whichever pushed it.
        UserManagementScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.SystemAnalytics.route) {
        // System analytics is reached both as the admin dashboard's system health target and from
        // the home screen directly.
        SystemAnalyticsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.ContentModeration.route) {
        // Content moderation is pushed from the moderator dashboard and from the home screen's
        // content moderation handler.
        ContentModerationScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.Reports.route) {
        // This Reports route is distinct from UserReports. Only the home screen's
        // onNavigateToReports opens it.
        ReportsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.SystemConfiguration.route) {
        // The configuration screen is opened by the home screen's onNavigateToConfiguration
        // handler.
        SystemConfigurationScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.AuditLogs.route) {
        // In this file the AuditLogs route is opened only by the home screen's audit logs handler.
        // The moderator dashboard uses ModerationHistory instead.
        AuditLogsScreen(
            onBack = {
                navController.navigateUp()
            }
        )
    }

    composable(route = MainDestination.AdminPayments.route) {
        // Admin payments is pushed both by the admin dashboard's payments button and by the home
        // screen's payments handler.
        AdminPaymentsScreen(
            onBack = {
                navController.navigateUp()
            }
        )
    }

    composable(route =MainDestination.SupportTickets.route) {
        // Support tickets are reached only from the home screen's onNavigateToSupport handler.
        SupportTicketsScreen(
            onBack = {
                navController.navigateUp()
            }
        )
    }

    /* ------------------------------ price_seeker-specific ------------------------------ */
    composable(route = MainDestination.MarketReports.route) {
        // The MarketReports route is drawn by the price seeker reports screen; the route name and
        // the screen name differ.
        PriceSeekerReportsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.SavedComparisons.route) {
        // Both values handed to onViewComparison are discarded. The CompareProducts route is
        // opened without arguments, so the compare screen starts from its own state rather than
        // from the chosen saved comparison.
        PriceSeekerSavedComparisonsScreen(
            onBack = { navController.navigateUp() },
            onViewComparison = { _, _ ->
                navController.navigate(MainDestination.CompareProducts.route)
            }
        )
    }

    /* ------------------------------ service_provider specific ------------------------------ */
    composable(route = MainDestination.ClientReviews.route) {
        // The client reviews screen is opened from the home screen's onNavigateToClientReviews
        // handler.
        ClientReviewsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.ProviderEarnings.route) {
        // Provider earnings is a separate route from DelivererEarnings, even though both are
        // opened from the home screen.
        ProviderEarningsScreen(
            onBack = { navController.navigateUp() }
        )
    }

    composable(route = MainDestination.ProviderAvailability.route) {
        // The availability screen's only callback is back to the screen that pushed it.
        ProviderAvailabilityScreen(
            onBack = { navController.navigateUp() }
        )
    }
}

/**
 * The checks run in a fixed order: login first, then user type, then the home content. A user
 * without a session is therefore sent to login even if no type is set. Each failed check returns
 * before HomeScreen is called, so no click handler is built for an incomplete session.
 */
@Composable
fun HomeScreenWrapper(
    navController: NavHostController,
    adContent: @Composable BoxScope.() -> Unit
) {
    // Access centralized UserSession
    val currentUser = UserSession
    // The value held by userTypeState wins, and the plain userType field is only a fallback. The
    // result is captured by the order, search and advanced search lambdas. The two search lambdas
    // assert it non-null with !!, so a tap throws if both sources were null when this composition
    // ran.
    val userType = currentUser.userTypeState.value ?: currentUser.userType
    // The context is kept so the user type change handler can show a Toast.
    val context = LocalContext.current

    // Check if user is logged in
    if (!currentUser.isLoggedIn) {
        // Keying the effect on Unit runs the navigation once as a side effect after composition,
        // not on every recomposition. Popping Home inclusively removes it from the back stack, so
        // back from Login cannot return to this guarded screen.
        LaunchedEffect(Unit) {
            navController.navigate(MainDestination.Login.route) {
                popUpTo(MainDestination.Home.route) { inclusive = true }
            }
        }
        // Nothing is drawn for this frame while the redirect is pending.
        return
    }

    // Check if user has selected a type
    if (!currentUser.hasUserType()) {
        // This check is only reached for a logged-in user. It uses the same once-only effect and
        // the same inclusive pop of Home as the login redirect above.
        LaunchedEffect(Unit) {
            navController.navigate(MainDestination.UserTypeSelection.route) {
                popUpTo(MainDestination.Home.route) { inclusive = true }
            }
        }
        // Returning here keeps HomeScreen from composing, and so from building the search handlers
        // that assert the user type non-null.
        return
    }

    // Switches the session's user type and shows feedback; not handed to HomeScreen
    val onUserTypeChange = remember(context) {
        { newType: UserType ->
            UserSession.userType = newType
            // The message uses the enum's own text, not getUserTypeDisplayName. For example,
            // PRICE_SEEKER shows "Switched to mode: PRICE_SEEKER" rather than "Price Seeker".
            Toast.makeText(context, "Switched to mode: $newType", Toast.LENGTH_SHORT).show()
        }
    }

    // Keyed on navController, this lambda keeps the same instance across recompositions as long as
    // the controller does. It is handed to HomeScreen as onPriceInfoClick. Every other handler is
    // a fresh lambda literal built in the call.
    val onNavigateToPriceSeekerDashboard = remember(navController) {
        { navController.navigate(MainDestination.PriceSeekerDashboard.route) }
    }

    // Proceed with main content
    HomeScreen(
        onSettingsClick = { navController.navigate(MainDestination.Settings.route) },
        onNotificationClick = { navController.navigate(MainDestination.Notifications.route) },
        onMessagesClick = { navController.navigate(MainDestination.ChatList.route) },
        onProfileClick = { navController.navigate(MainDestination.Profile.route) },
        onNavigateToLogin = {
            navController.navigate(MainDestination.Login.route) {
                // This is the only home screen handler that also clears Home from the stack,
                // matching the redirect above so the user cannot go back from Login to a
                // session-gated screen.
                popUpTo(MainDestination.Home.route) { inclusive = true }
            }
        },
        onProductPostingClick = { navController.navigate(MainDestination.ProductPosting.route) },
        // A supplier's sales tile opens the supplier workflow (dashboard, orders, products).
        onOrdersClick = { navController.navigate(if (userType == UserType.SUPPLIER) com.renvavex.feature.supplier_workflow.navigation.SupplierWorkflowDestination.ROUTE else MainDestination.Orders.route) },
        // The dashboards pass an entry tag ("buyer_recommendation", "supplier_main", ...), not a
        // category, so the dashboard opens unfiltered and applies the role's own filter.
        onProductsClick = { _ ->
            navController.navigate(MainDestination.ProductDashboard.createRoute())
        },
        onAgreementClick = { navController.navigate(MainDestination.AgreementList.route) },
        onNavigateToPriceTrends = { navController.navigate(MainDestination.PriceTrends.route) },
        onNavigateToPostRequirement = { navController.navigate(MainDestination.BuyerPostRequirement.route) },
        onPostServiceClick = { navController.navigate(MainDestination.PostService.route) },
        onNavigateToAIMatching = { navController.navigate(MainDestination.AIMatching.route) },
        onNavigateToGlobalSearch = {
            navController.navigate(MainDestination.GlobalSearch.createRoute(userType!!.name))
        },
        onNavigateToAdvancedSearch = {
            navController.navigate(
                MainDestination.AdvancedSearch.createRoute(userType!!.name)
            )
        },
        onNavigateToSavedFilters = { navController.navigate(com.renvavex.feature.buyer_workflow.navigation.BuyerWorkflowDestination.SavedFilters.route) },
        onNavigateToLocationSettings = { navController.navigate(MainDestination.BuyerLocationSelection.route) },
        onNavigateToBuyerDashboard = { navController.navigate(MainDestination.BuyerDashboard.route) },
        onPromotionClick = { navController.navigate(MainDestination.PromotionDashboard.route) },
        onNavigateToRevenue = { navController.navigate(MainDestination.Revenue.route) },

        onNavigateToBuyerInsights = { navController.navigate(MainDestination.BuyerInsightsSubscription.route) },
        onNavigateToDemandAlerts = { navController.navigate(MainDestination.SupplierDemandAlerts.route) },
        onSubscriptionClick = { navController.navigate(MainDestination.Subscription.route) },
        onNavigateToProductInventory = { navController.navigate(MainDestination.ProductInventory.route) },


        onAdminDashboardClick = { navController.navigate(MainDestination.AdminDashboard.route) },
        onNavigateToUserManagement = { navController.navigate(MainDestination.UserManagement.route) },
        onNavigateToSystemAnalytics = { navController.navigate(MainDestination.SystemAnalytics.route) },
        onNavigateToContentModeration = { navController.navigate(MainDestination.ContentModeration.route) },
        onNavigateToReports = { navController.navigate(MainDestination.Reports.route) },
        onNavigateToConfiguration = { navController.navigate(MainDestination.SystemConfiguration.route) },
        onNavigateToAuditLogs = { navController.navigate(MainDestination.AuditLogs.route) },
        onNavigateToPayments = { navController.navigate(MainDestination.AdminPayments.route) },
        onNavigateToSupport = { navController.navigate(MainDestination.SupportTickets.route) },
        onQualityRatingClick = { navController.navigate(MainDestination.QualityRating.route) },

        onNavigateToBankDashboard = { navController.navigate(MainDestination.BankDashboard.route) },
        onNavigateToLoanManagement = { navController.navigate(MainDestination.LoanManagement.route) },
        onNavigateToFinancialReports = { navController.navigate(MainDestination.FinancialReports.route) },
        onNavigateToCustomerAnalytics = { navController.navigate(MainDestination.CustomerAnalytics.route) },
        onNavigateToRiskAssessment = { navController.navigate(MainDestination.RiskAssessment.route) },

        onNavigateToDelivererDashboard = { navController.navigate(MainDestination.DelivererDashboard.route) },
        onNavigateToRouteOptimizer = { navController.navigate(MainDestination.RouteOptimizer.route) },
        onNavigateToDelivererEarnings = { navController.navigate(MainDestination.DelivererEarnings.route) },
        onNavigateToPerformanceStats = { navController.navigate(MainDestination.PerformanceStats.route) },
        onNavigateToVehicleManagement = { navController.navigate(MainDestination.VehicleManagement.route) },

        onPriceInfoClick = onNavigateToPriceSeekerDashboard,
        onNavigateToCompareProducts = { navController.navigate(MainDestination.CompareProducts.route) },
        onNavigateToMarketReports = { navController.navigate(MainDestination.MarketReports.route) },
        onNavigateToSavedComparisons = { navController.navigate(MainDestination.SavedComparisons.route) },
        onNavigateToPriceAlerts = { navController.navigate(MainDestination.PriceAlerts.route) },

        onNavigateToServicePortfolio = { navController.navigate(MainDestination.ServiceProviderDashboard.route) },
        onNavigateToClientReviews = { navController.navigate(MainDestination.ClientReviews.route) },
        onNavigateToProviderEarnings = { navController.navigate(MainDestination.ProviderEarnings.route) },
        onNavigateToProviderAvailability = { navController.navigate(MainDestination.ProviderAvailability.route) },

        onNavigateToWishlist = { navController.navigate(MainDestination.Wishlist.route) },
        onNavigateToNotificationCart = { navController.navigate(MainDestination.NotificationCart.route) },

        onModeratorDashboardClick = { navController.navigate(MainDestination.ModeratorDashboard.route) },
        onNavigateToReviewQueue = { navController.navigate(MainDestination.ReviewQueue.route) },
        onNavigateToFlaggedContent = { navController.navigate(MainDestination.FlaggedContent.route) },
        onNavigateToUserReports = { navController.navigate(MainDestination.UserReports.route) },
        onNavigateToModerationHistory = { navController.navigate(MainDestination.ModerationHistory.route) },
        onNavigateToModerationGuidelines = { navController.navigate(MainDestination.ModerationGuidelines.route) },
        onNavigateToModerationAnalytics = { navController.navigate(MainDestination.ModerationAnalytics.route) },

        onLiveClick = { productId ->
            productId?.let { navController.navigate(MainDestination.LivePlayer.createRoute(productId = it)) }
        },
        adContent = adContent
    )
}

/**
 * Gives a readable label per user type. For example, PRICE_SEEKER becomes "Price Seeker". Any type
 * not listed, such as one added to UserType later, falls through to the generic "User" label.
 */
private fun getUserTypeDisplayName(userType: UserType): String {
    return when (userType) {
        UserType.BUYER -> "Buyer"
        UserType.SUPPLIER -> "Supplier"
        UserType.BANK -> "Bank"
        UserType.PRICE_SEEKER -> "Price Seeker"
        // The label wording differs from the enum name here: DELIVERER is shown as "Delivery
        // Provider".
        UserType.DELIVERER -> "Delivery Provider"
        else -> "User"
    }
}
