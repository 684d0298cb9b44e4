package com.renvavex.feature.price_info.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Routes of the price-info graph. Route strings must stay unique, since navigation matches
 * destinations by these strings.
 */
sealed class PriceInfoDestination(val route: String) {
    object List : PriceInfoDestination("price_info_list")

    object Detail : PriceInfoDestination("price_info_detail/{priceInfoId}") {
        val arguments: kotlin.collections.List<NamedNavArgument> = listOf(
            navArgument("priceInfoId") { type = NavType.StringType }
        )

        fun createRoute(priceInfoId: String) = "price_info_detail/$priceInfoId"
    }

    object Subscription : PriceInfoDestination("price_info_subscription")
}
