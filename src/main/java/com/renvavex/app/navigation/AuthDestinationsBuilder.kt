/*
 * Registers the login, sign-up and welcome screens on a navigation graph, each through a route
 * object that shares one controller for onward navigation.
 */
package com.renvavex.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.renvavex.core.navigation.MainDestination

class AuthDestinationsBuilder(private val navController: NavHostController) {
    /**
     * Call with the graph builder of a NavHost; each route object gets the destination's animation
     * scope and back-stack entry passed straight through.
     */
    operator fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable(MainDestination.Login.route) {
            LoginRoute(navController)(this, it)
        }
        navGraph.composable(MainDestination.Register.route) {
            SignUpRoute(navController)(this, it)
        }
        navGraph.composable(MainDestination.Welcome.route) {
            GeneralWelcomeDestination(navController)(this, it)
        }
    }
}
