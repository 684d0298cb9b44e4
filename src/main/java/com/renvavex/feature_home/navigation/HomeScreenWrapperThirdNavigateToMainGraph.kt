package com.renvavex.feature_home.navigation

import androidx.navigation.NavOptionsBuilder
import com.renvavex.core.navigation.MainDestination

/**
 * Navigation options that pop up to the main graph, including it.
 */
private object HomeScreenWrapperThirdNavigateToMainGraph : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Clears the main graph and everything above it, so Back cannot return into it.
        navigate.popUpTo(MainDestination.MainGraph.route, HomeScreenWrapperThirdPopUpToMainGraph)
    }
}
