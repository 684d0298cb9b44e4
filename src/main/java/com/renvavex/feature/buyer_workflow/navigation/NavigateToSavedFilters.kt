/*
 * A no-argument callback that navigates to the SavedFilters route taken from
 * BuyerWorkflowDestination, not from MainDestination.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

class NavigateToSavedFilters(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(BuyerWorkflowDestination.SavedFilters.route)
    }
}
