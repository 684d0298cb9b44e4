package com.renvavex.workflow

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.createGraph
import com.renvavex.app.navigation.mainNavGraph
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.buyer_workflow.navigation.BuyerWorkflowDestination
import com.renvavex.feature.supplier_workflow.navigation.SupplierWorkflowDestination
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every entry route of jobs 1-21, as Home and the area's screens navigate to it, lands on a destination of the app's graph. */
class RoutesTest : AppHarness(grantPermissions = false) {

    @Test
    fun eachJobsRouteIsRegistered() {
        val routes = mapOf(
            MainDestination.BuyerPostRequirement.route to MainDestination.BuyerPostRequirement.route,
            BuyerWorkflowDestination.SubscribeForNeed.route to BuyerWorkflowDestination.SubscribeForNeed.route,
            MainDestination.BuyerDashboard.route to MainDestination.BuyerDashboard.route,
            MainDestination.BuyerInquiryResponses.route to MainDestination.BuyerInquiryResponses.route,
            BuyerWorkflowDestination.Search.route to BuyerWorkflowDestination.Search.route,
            MainDestination.BuyerSavedFilters.route to MainDestination.BuyerSavedFilters.route,
            BuyerWorkflowDestination.SavedFilters.route to BuyerWorkflowDestination.SavedFilters.route,
            MainDestination.BuyerLocationSelection.route to MainDestination.BuyerLocationSelection.route,
            MainDestination.BuyerOrderTracking.createRoute("o1") to MainDestination.BuyerOrderTracking.route,
            SupplierWorkflowDestination.ROUTE to SupplierWorkflowDestination.Dashboard.route,
            SupplierWorkflowDestination.Orders.route to SupplierWorkflowDestination.Orders.route,
            SupplierWorkflowDestination.Products.route to SupplierWorkflowDestination.Products.route,
            MainDestination.SupplierDemandAlerts.route to MainDestination.SupplierDemandAlerts.route,
            MainDestination.BuyerInsightsSubscription.route to MainDestination.BuyerInsightsSubscription.route,
            MainDestination.SupplierMatchAlerts.route to MainDestination.SupplierMatchAlerts.route,
            MainDestination.DemandAnalytics.route to MainDestination.DemandAnalytics.route,
            MainDestination.AdvancedSearch.createRoute("SUPPLIER") to MainDestination.AdvancedSearch.route,
            MainDestination.GlobalSearch.createRoute("BUYER") to MainDestination.GlobalSearch.route,
            MainDestination.CategorySubscription.createRoute("A") to MainDestination.CategorySubscription.route,
            MainDestination.ProductPreferenceSubscription.route to MainDestination.ProductPreferenceSubscription.route,
            MainDestination.ProductPosting.route to MainDestination.ProductPosting.route,
            MainDestination.EditProduct.createRoute("p1") to MainDestination.EditProduct.route,
            MainDestination.ProductManagement.route to MainDestination.ProductManagement.route,
            MainDestination.AIMatching.route to MainDestination.AIMatching.route,
            MainDestination.BuyerMatches.route to MainDestination.BuyerMatches.route,
            MainDestination.SupplierMatches.route to MainDestination.SupplierMatches.route,
            MainDestination.MatchDetails.createRoute("m1") to MainDestination.MatchDetails.route,
            MainDestination.Chat.createRoute("r1") to MainDestination.Chat.route,
        )
        compose.runOnUiThread {
            val nav = NavHostController(compose.activity)
            nav.navigatorProvider.addNavigator(ComposeNavigator())
            nav.navigatorProvider.addNavigator(DialogNavigator())
            nav.graph = nav.createGraph(startDestination = MainDestination.MainGraph.route) { mainNavGraph(nav) }
            val landed = routes.keys.associateWith { route -> runCatching { nav.navigate(route); nav.currentDestination?.route }.getOrElse { it.toString() } }
            assertEquals(routes, landed)
        }
    }
}
