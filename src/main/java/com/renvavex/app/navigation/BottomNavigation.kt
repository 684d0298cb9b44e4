/*
 * Draws a Material 3 bottom bar whose items depend on the user's role, highlights the item that
 * matches the current back stack destination, and switches tabs with state-saving, single-top
 * navigation. BottomNavigationBar observes the back stack as Compose state and asks
 * getBottomBarDestinations for the role's item list. Callers can use shouldShowBottomNavigation,
 * which reads the same back stack state, to decide whether to draw the bar at all.
 * navigateToBottomNavItem applies the same navigation options as a bar click, for code outside the
 * bar.
 */
package com.renvavex.app.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination

@Composable
fun BottomNavigationBar(
    navController: NavHostController,
    userType: UserType = UserType.BUYER
) {
    // Reading the back stack entry as state makes this composable recompose after every
    // navigation, so the selected item stays in sync.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null before the graph has an entry, and then no item is selected.
    val currentDestination = navBackStackEntry?.destination

    // تحديد العناصر المناسبة لكل نوع مستخدم
    val items = getBottomBarDestinations(userType)
    NavigationBar {
        // An item is selected when the current destination or any parent graph in its hierarchy
        // has the item's route. This keeps a tab highlighted inside a nested graph routed under
        // it. Comparing with == true turns a null hierarchy into false.
        items.forEach { screen ->
            val selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true

            NavigationBarItem(
                label = {
                    // Hide labels for Branding item
                    if (screen != BottomNavItem.Branding) {
                        Text(stringResource(screen.title))
                    }
                },
                icon = {
                    when (screen) {
                        // استخدام الأيقونة العامة لفريق مالكا
                        BottomNavItem.Branding -> {
                            // The Branding item is drawn at 36dp, tinted with the primary color
                            // and given a fixed content description, while its label slot stays
                            // empty.
                            Icon(
                                painter = painterResource(id = screen.icon),
                                contentDescription = "Renvavex",
                                modifier = Modifier.size(36.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                        else -> {
                            // The title string doubles as the content description, so screen
                            // readers announce the same text as the visible label.
                            Icon(
                                painter = painterResource(id = screen.icon),
                                contentDescription = stringResource(screen.title)
                            )
                        }
                    }
                },
                selected = selected,
                onClick = {
                    navController.navigate(screen.route) {
                        // تجنب إنشاء نسخ متعددة من نفس الوجهة عند إعادة التصفح
                        popUpTo(navController.graph.findStartDestination().id) {
                            // Popping to the start destination stops tabs from piling up, and
                            // saveState keeps the popped screens' state for restoreState. For
                            // example, with Home then Agreements then a detail screen, tapping
                            // Notifications saves Agreements and its detail. Tapping Agreements
                            // again brings the detail screen back.
                            saveState = true
                        }

                        // الاتصال بوجهة واحدة عند الضغط المتكرر
                        launchSingleTop = true

                        //الحفاظ على حالة التصفح
                        restoreState = true
                    }
                }
            )
        }
    }
}

// تحديد العناصر المناسبة لكل نوع مستخدم
@Composable
private fun getBottomBarDestinations(userType: UserType): List<BottomNavItem> {
    // This when is a returned expression with no else branch, so every UserType value needs a
    // branch. A new value will not compile until its item list is added here.
    return when (userType) {
        UserType.BUYER -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.Agreements,
                BottomNavItem.PriceInfo,
                BottomNavItem.Notifications,
                BottomNavItem.Profile
            )
        }

        UserType.SUPPLIER -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.Agreements,
                BottomNavItem.PriceInfo,
                BottomNavItem.Notifications,
                BottomNavItem.Profile
            )
        }

        // BANK, PRICE_SEEKER and DELIVERER put Branding in the middle of five slots, where BUYER
        // and SUPPLIER have PriceInfo.
        UserType.BANK -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.Agreements,
                BottomNavItem.Branding,
                BottomNavItem.Notifications,
                BottomNavItem.Profile
            )
        }

        UserType.PRICE_SEEKER -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.PriceSeekerDashboard,
                BottomNavItem.Branding,
                BottomNavItem.Notifications,
                BottomNavItem.Profile
            )
        }

        UserType.DELIVERER -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.Agreements,
                BottomNavItem.Branding,
                BottomNavItem.Notifications,
                BottomNavItem.Profile
            )
        }

        // ADMIN and MODERATOR get only three items, with no Agreements or Notifications tab.
        UserType.ADMIN -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.Profile,
                BottomNavItem.Settings
            )
        }

        UserType.MODERATOR -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.Profile,
                BottomNavItem.Settings
            )
        }

        // This role has five items with Settings but no Branding or PriceInfo.
        UserType.OTHER_SERVICE_PROVIDER -> {
            listOf(
                BottomNavItem.Home,
                BottomNavItem.Agreements,
                BottomNavItem.Notifications,
                BottomNavItem.Profile,
                BottomNavItem.Settings
            )
        }
    }
}

/**
 * Returns true only when the current destination, or one of its parent graphs, has a route in the
 * set below. When there is no back stack entry yet, it returns false. The set is rebuilt on each
 * recomposition.
 */
@Composable
fun shouldShowBottomNavigation(navController: NavHostController): Boolean {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    // قائمة بالوجهات التي يجب إظهار الشريط السفلي فيها
    val bottomNavDestinations = setOf(
        MainDestination.Home.route,
        MainDestination.Agreements.route,
        MainDestination.AgreementList.route,
        MainDestination.Notifications.route,
        MainDestination.NotificationList.route,
        MainDestination.Subscription.route,
        MainDestination.Profile.route,
        MainDestination.PriceSeekerDashboard.route,
        MainDestination.PriceTrends.route,
        MainDestination.BankDashboard.route,
        MainDestination.DelivererDashboard.route,
        MainDestination.ServiceProviderDashboard.route,
        MainDestination.AdminDashboard.route,
        MainDestination.ModeratorDashboard.route,
        MainDestination.Revenue.route,
        MainDestination.Settings.route,
        MainDestination.Orders.route,
        MainDestination.BuyerDashboard.route,
        MainDestination.GlobalSearch.route,
        MainDestination.AdvancedSearch.route,
        MainDestination.BuyerSavedFilters.route,
        MainDestination.BuyerLocationSelection.route,
        MainDestination.ProductManagement.route,
        MainDestination.ProductDashboard.route
    )

    // Routes are compared as whole strings, so a destination must be registered with exactly the
    // route string listed in the set.
    return currentDestination?.hierarchy?.any {
        it.route in bottomNavDestinations
    } ?: false
}

/**
 * Uses the same popUpTo, saveState, launchSingleTop and restoreState options as the bar's onClick.
 * If one changes, the other needs the same change, or tab switching will behave differently
 * depending on where it starts.
 */
fun NavHostController.navigateToBottomNavItem(item: BottomNavItem) {
    navigate(item.route) {
        // تجنب إنشاء نسخ متعددة من نفس الوجهة عند إعادة التصفح
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }

        // الاتصال بوجهة واحدة عند الضغط المتكرر
        launchSingleTop = true

        // الحفاظ على حالة التصفح
        restoreState = true
    }
}
