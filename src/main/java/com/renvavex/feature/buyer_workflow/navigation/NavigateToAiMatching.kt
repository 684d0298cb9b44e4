/*
 * Wraps a NavHostController as a no-argument callback that navigates to the fixed AIMatching route
 * from MainDestination.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

import com.renvavex.core.navigation.MainDestination

class NavigateToAiMatching(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.AIMatching.route)
    }
}
