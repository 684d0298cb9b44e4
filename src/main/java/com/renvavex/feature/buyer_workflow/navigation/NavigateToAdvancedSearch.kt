/*
 * Wraps a NavHostController as a no-argument callback that opens the advanced search route built
 * with the fixed role argument "BUYER".
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

import com.renvavex.core.navigation.MainDestination

class NavigateToAdvancedSearch(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.AdvancedSearch.createRoute("BUYER"))
    }
}
