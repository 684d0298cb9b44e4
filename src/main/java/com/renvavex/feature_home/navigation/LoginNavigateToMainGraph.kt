package com.renvavex.feature_home.navigation

import androidx.navigation.NavOptionsBuilder
import com.renvavex.core.navigation.MainDestination

/**
 * Navigation options for the login screen that pop up to the main graph.
 */
private object LoginNavigateToMainGraph : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Removes the main graph from the back stack; no pop happens if its route is absent.
        navigate.popUpTo(MainDestination.MainGraph.route, LoginPopUpToMainGraph)
    }
}
