package com.renvavex.feature_home.navigation

import androidx.navigation.NavOptionsBuilder
import com.renvavex.core.navigation.MainDestination

/**
 * Navigation options that pop up to the main graph, including it.
 */
private object HomeScreenWrapperNavigateToMainGraph : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Pops through the main graph route; if that route is not on the back stack, nothing is
        // popped.
        navigate.popUpTo(MainDestination.MainGraph.route, HomeScreenWrapperPopUpToMainGraph)
    }
}
