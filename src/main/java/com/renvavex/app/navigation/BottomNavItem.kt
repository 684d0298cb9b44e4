/*
 * Defines a closed set of bottom navigation entries, each a singleton object pairing a route
 * string taken from MainDestination with a drawable icon and a string resource for its label.
 * Because the class is sealed, a when over BottomNavItem can be exhaustive without an else branch.
 */
package com.renvavex.app.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renvavex.R
import com.renvavex.core.navigation.MainDestination

/**
 * The icon and title are resource IDs, not resolved values, so they must be turned into a drawable
 * and text through Android resources wherever the item is shown.
 */
sealed class BottomNavItem(
    val route: String,
    @DrawableRes val icon: Int,
    @StringRes val title: Int
) {
    object Home : BottomNavItem(
        route = MainDestination.Home.route,
        icon = R.drawable.ic_home,
        title = R.string.nav_home
    )

    object Orders : BottomNavItem(
        route = MainDestination.Orders.route,
        icon = R.drawable.ic_orders,
        title = R.string.nav_orders
    )

    object Agreements : BottomNavItem(
        route = MainDestination.Agreements.route,
        icon = R.drawable.ic_agreement,
        title = R.string.nav_agreements
    )

    object Notifications : BottomNavItem(
        route = MainDestination.Notifications.route,
        icon = R.drawable.ic_notification,
        title = R.string.nav_notifications
    )

    object Profile : BottomNavItem(
        route = MainDestination.Profile.route,
        icon = R.drawable.ic_profile,
        title = R.string.nav_profile
    )

    object Settings : BottomNavItem(
        route = MainDestination.Settings.route,
        icon = R.drawable.ic_settings,
        title = R.string.nav_settings
    )

    /**
     * Carries the same route, icon and title as PriceSeekerDashboard, so matching an item by route
     * alone cannot tell the two apart.
     */
    object PriceInfo : BottomNavItem(
        route = MainDestination.PriceSeekerDashboard.route,
        icon = R.drawable.ic_price_info,
        title = R.string.nav_price_info
    )

    // Shares the home route but shows the logo icon
    object Branding : BottomNavItem(
        route = MainDestination.Home.route,
        icon = R.drawable.ic_logo,
        title = R.string.nav_home
    )

    object PriceSeekerDashboard : BottomNavItem(
        route = MainDestination.PriceSeekerDashboard.route,
        icon = R.drawable.ic_price_info,
        title = R.string.nav_price_info
    )

    /**
     * Reuses the home icon and label while pointing at the bank dashboard route.
     */
    object BankDashboard : BottomNavItem(
        route = MainDestination.BankDashboard.route,
        icon = R.drawable.ic_home,
        title = R.string.nav_home
    )

    object Subscription : BottomNavItem(
        route = MainDestination.Subscription.route,
        icon = R.drawable.ic_subscription,
        title = R.string.nav_subscription
    )
}
