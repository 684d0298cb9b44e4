/*
 * Builds the app's root Compose navigation. RenvavexNavHost wraps a NavHost in a Scaffold whose
 * bottom bar is shown only when shouldShowBottomNavigation allows it, and that bar gets the
 * session's user type. rememberRenvavexNavState watches the controller's back stack and turns the
 * current route into a previous route and a login flag inside a RenvavexNavState. All three
 * functions read a NavHostController, so callers should pass the host's own controller for their
 * results to agree.
 */
package com.renvavex.app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import androidx.navigation.NavHostController

@Composable
fun RenvavexNavHost(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    startDestination: String = MainDestination.AppGraph.route
) {
    // تحديد نوع المستخدم الحالي
    val userType = UserSession.userTypeState.value ?: UserSession.userType ?: UserType.BUYER
    
    // تحديد ما إذا كان يجب عرض شريط التنقل السفلي
    val shouldShowBottomBar = shouldShowBottomNavigation(controller)
    
    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            if (shouldShowBottomBar) {
                BottomNavigationBar(
                    navController = controller,
                    userType = userType
                )
            }
        },
        content = { paddingValues ->
            NavHost(
                navController = controller,
                startDestination = startDestination,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Both graphs are registered in one NavHost, so startDestination may be a route
                // from either graph.
                appNavGraph(controller)
                mainNavGraph(controller)
            }
        }
    )
}

/**
 * Retrieves the current navigation state for the Renvavex app
 */
@Composable
fun rememberRenvavexNavState(
    controller: NavHostController = rememberNavController()
): RenvavexNavState {
    // Reading the back stack as state recomposes this function on every navigation.
    val navBackStackEntry = controller.currentBackStackEntryAsState().value
    val currentRoute = navBackStackEntry?.destination?.route
    
    // Track navigation history
    val previousRoute = remember { mutableStateOf<String?>(null) }
    val lastRoute = remember { mutableStateOf<String?>(null) }
    
    // User authentication state
    val isUserLoggedIn = remember { mutableStateOf(false) }
    val userType = remember { mutableStateOf<UserType?>(null) }
    
    if (currentRoute != null) {
        // The effect is keyed on the route, so it runs once per route change. For example, going
        // from Home to Profile leaves previousRoute as Home and lastRoute as Profile.
        LaunchedEffect(currentRoute) {
            if (lastRoute.value != currentRoute) {
                // Effects run after composition. The returned previousRoute therefore shows this
                // write only on the recomposition that the state change triggers.
                previousRoute.value = lastRoute.value
                lastRoute.value = currentRoute
            }
        }
    }
    
    // Check if user is logged in based on current route
    LaunchedEffect(currentRoute) {
        // Elvis binds tighter than &&, so this is (matches one of five routes ?: false) && (not
        // ProductDashboard ?: true). A null route gives false.
        isUserLoggedIn.value = currentRoute?.let { route ->
            route == com.renvavex.core.navigation.MainDestination.MainGraph.route ||
            route == com.renvavex.core.navigation.MainDestination.Home.route ||
            route == com.renvavex.core.navigation.MainDestination.Profile.route ||
            route == com.renvavex.core.navigation.MainDestination.Agreements.route ||
            route == com.renvavex.core.navigation.MainDestination.ProductManagement.route
        } ?: false && currentRoute?.let { 
            it != com.renvavex.core.navigation.MainDestination.ProductDashboard.route
        } ?: true
    }
    
    // The returned userType falls back to the session values when the local state is null.
    return RenvavexNavState(
        currentRoute = currentRoute,
        previousRoute = previousRoute.value,
        isUserLoggedIn = isUserLoggedIn.value,
        userType = userType.value ?: UserSession.userTypeState.value ?: UserSession.userType
    )
}

/**
 * Returns the current route of the navigation
 */
@Composable
fun currentRenvavexRoute(navController: NavHostController): String? {
    // Reading the state's value here subscribes the caller to back stack changes.
    val navBackStackEntry = navController.currentBackStackEntryAsState()
    return navBackStackEntry.value?.destination?.route
}
