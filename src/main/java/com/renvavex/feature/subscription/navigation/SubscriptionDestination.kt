/*
 * Keeps each route of the subscription graph as a singleton object of one sealed class, so a route
 * pattern and the builder that fills it live together. Detail and Payment declare typed
 * navArguments whose names must match their placeholders. Payment's builder looks up the plan name
 * and price itself, from the plan list for the session's user type, instead of taking them as
 * parameters.
 */
package com.renvavex.feature.subscription.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.subscription.ui.screens.getSubscriptionPlansForUserType

/**
 * Routes inside the "subscriptions" graph.
 */
sealed class SubscriptionDestination(val route: String) {

    object List : SubscriptionDestination("subscription_plans")

    object MySubscriptions : SubscriptionDestination("my_subscriptions")

    object Detail : SubscriptionDestination("subscription_detail/{planId}") {
        val arguments: kotlin.collections.List<NamedNavArgument> = listOf(
            navArgument("planId") { type = NavType.StringType }
        )

        /**
         * planId is inserted as-is, so it must be a single path segment for the route to match the
         * pattern.
         */
        fun createRoute(planId: String) = "subscription_detail/$planId"
    }

    /**
     * The payment of one plan; PaymentViewModel reads planId, planName and amount from it.
     */
    object Payment : SubscriptionDestination("subscription_checkout/{planId}/{planName}/{amount}") {
        /**
         * amount is declared as FloatType to match the plan.price.toFloat() written by
         * createRouteWithId.
         */
        val arguments: kotlin.collections.List<NamedNavArgument> = listOf(
            navArgument("planId") { type = NavType.StringType },
            navArgument("planName") { type = NavType.StringType },
            navArgument("amount") { type = NavType.FloatType }
        )

        /**
         * Name and price are those of the plan offered to the session's user type.
         */
        fun createRouteWithId(planId: String): String {
            // A null session user type falls back to BUYER. first throws NoSuchElementException if
            // that type's plan list has no plan with this id.
            val plan = getSubscriptionPlansForUserType(UserSession.userType ?: UserType.BUYER)
                .first { it.id == planId }
            // Spaces in the name become underscores, so a plan named "Pro Plus" with a price of
            // 499 yields ".../Pro_Plus/499.0".
            return "subscription_checkout/${plan.id}/${plan.name.replace(" ", "_")}/${plan.price.toFloat()}"
        }
    }
}
