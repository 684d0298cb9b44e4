/*
 * Navigation requests as a closed set of events: route targets, an optional argument map that
 * defaults to empty, and two back-stack actions that take no arguments.
 */
package com.renvavex.core.navigation

/**
 * Events for navigation
 */
sealed class NavigationEvent {
    data class NavigateToRoute(val route: String) : NavigationEvent()
    data class NavigateToRouteWithArgs(
        val route: String,
        val args: Map<String, Any> = emptyMap()
    ) : NavigationEvent()
    object NavigateUp : NavigationEvent()
    object PopToRoot : NavigationEvent()
}
