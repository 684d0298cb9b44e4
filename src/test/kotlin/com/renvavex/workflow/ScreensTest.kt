/*
 * A single test opens each listed route in the navigation graph from inApp, as a signed-up
 * supplier, and collects the routes whose expected text does not appear. Each pair holds a route,
 * some built with createRoute and a sample argument, together with that text. Comparing the
 * collected list with an empty list makes a failure name every blank screen at once rather than
 * only the first.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.buyer_workflow.navigation.BuyerWorkflowDestination
import com.renvavex.feature.supplier_workflow.navigation.SupplierWorkflowDestination
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The screens of jobs 1-21, each opened in the app's own navigation graph as its callers open it, with the view
 * model its route gives it: each shows its state (its heading) rather than nothing or a crash.
 */
class ScreensTest : AppHarness(grantPermissions = false) {

    @Test
    fun eachJobsScreenShowsItsState() {
        // One supplier account opens every route, buyer routes included.
        signUp(UserType.SUPPLIER)
        val nav = inApp()
        // Some expected texts are only the start of a heading, such as Step 1 of for both posting
        // and editing. Some are shared, such as My Products for two routes.
        val screens = listOf(
            MainDestination.BuyerPostRequirement.route to "Post Requirement",
            BuyerWorkflowDestination.SubscribeForNeed.route to "Buy Credits",
            MainDestination.BuyerDashboard.route to "Buyer Dashboard",
            MainDestination.BuyerInquiryResponses.route to "Supplier Offers",
            BuyerWorkflowDestination.Search.route to "Search Products",
            BuyerWorkflowDestination.SavedFilters.route to "Saved Searches",
            MainDestination.BuyerLocationSelection.route to "Delivery Locations",
            MainDestination.BuyerOrderTracking.createRoute("o1") to "Track Order",
            SupplierWorkflowDestination.ROUTE to "Supplier Dashboard",
            SupplierWorkflowDestination.Orders.route to "Orders",
            SupplierWorkflowDestination.Products.route to "My Products",
            MainDestination.SupplierDemandAlerts.route to "Demand Alerts",
            MainDestination.BuyerInsightsSubscription.route to "Buyer Insights",
            MainDestination.SupplierMatchAlerts.route to "Buyer Match Alerts",
            MainDestination.DemandAnalytics.route to "Demand",
            MainDestination.AdvancedSearch.createRoute("SUPPLIER") to "Find Products and Needs",
            MainDestination.GlobalSearch.createRoute("BUYER") to "Search",
            MainDestination.CategorySubscription.createRoute("A") to "Set Advanced Preferences",
            MainDestination.ProductPreferenceSubscription.route to "Product Preference",
            MainDestination.ProductPosting.route to "Step 1 of",
            MainDestination.EditProduct.createRoute("p1") to "Step 1 of",
            MainDestination.ProductManagement.route to "My Products",
            MainDestination.AIMatching.route to "AI Matching",
            MainDestination.BuyerMatches.route to "Buyer Matches",
            MainDestination.SupplierMatches.route to "Supplier Matches",
            MainDestination.MatchDetails.createRoute("m1") to "Match Details",
        )
        // filterNot keeps the pairs whose text was not found. Each navigation runs on the UI
        // thread, and appears then gives a Boolean for that screen.
        val blank = screens.filterNot { (route, heading) ->
            compose.runOnUiThread { nav.navigate(route) }
            appears(heading)
        }
        assertEquals(emptyList<Pair<String, String>>(), blank)
    }
}
