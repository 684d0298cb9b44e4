/*
 * Names the routes of the buyer workflow graph as a sealed class, one object per screen. Several
 * objects reuse MainDestination's route strings so that links built elsewhere resolve inside this
 * graph. The others own their strings, and the parameterized ones add createRoute helpers, and
 * argument lists where needed, that must match their patterns.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination

/**
 * Destinations of the nested "buyer_workflow" graph. Where MainDestination already names a buyer
 * route (dashboard, post requirement, location selection, order tracking), the same string is used,
 * so Home's links land inside this graph.
 */
sealed class BuyerWorkflowDestination(val route: String) {
    object Dashboard : BuyerWorkflowDestination(MainDestination.BuyerDashboard.route)
    object PostRequirement : BuyerWorkflowDestination(MainDestination.BuyerPostRequirement.route)
    object LocationSelection : BuyerWorkflowDestination(MainDestination.BuyerLocationSelection.route)
    /**
     * These four routes exist only in this graph, so nothing outside it builds them from
     * MainDestination.
     */
    object Search : BuyerWorkflowDestination("buyer_search")
    object SavedFilters : BuyerWorkflowDestination("buyer_workflow_saved_filters")
    object SubscribeForNeed : BuyerWorkflowDestination("buyer_subscribe_for_need")
    object NotificationInbox : BuyerWorkflowDestination("buyer_notification_inbox")
    /**
     * Profile, wishlist and cart share MainDestination's routes rather than having routes of their
     * own.
     */
    object Profile : BuyerWorkflowDestination(MainDestination.Profile.route)
    object Wishlist : BuyerWorkflowDestination(MainDestination.Wishlist.route)
    object Cart : BuyerWorkflowDestination(MainDestination.Cart.route)

    /**
     * filterId is an optional query argument. createRoute() gives "buyer_advanced_search", and
     * createRoute("f7") gives "buyer_advanced_search?filterId=f7", with the id inserted unencoded.
     */
    object AdvancedSearch : BuyerWorkflowDestination("buyer_advanced_search?filterId={filterId}") {
        fun createRoute(filterId: String? = null) =
            if (filterId != null) "buyer_advanced_search?filterId=$filterId" else "buyer_advanced_search"
    }

    /**
     * The path argument offerId is a string. createRoute("o1") gives "buyer_offer_details/o1".
     */
    object OfferDetails : BuyerWorkflowDestination("buyer_offer_details/{offerId}") {
        val arguments: List<NamedNavArgument> = listOf(navArgument("offerId") { type = NavType.StringType })
        fun createRoute(offerId: String) = "buyer_offer_details/$offerId"
    }

    /**
     * Building the route through MainDestination keeps it identical to links built outside this
     * graph.
     */
    object OrderTracking : BuyerWorkflowDestination(MainDestination.BuyerOrderTracking.route) {
        val arguments: List<NamedNavArgument> = listOf(navArgument("orderId") { type = NavType.StringType })
        fun createRoute(orderId: String) = MainDestination.BuyerOrderTracking.createRoute(orderId)
    }
}
