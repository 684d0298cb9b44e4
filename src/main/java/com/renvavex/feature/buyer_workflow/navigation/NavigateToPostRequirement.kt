/*
 * A no-argument callback that hands off to navigateToPostRequirement on the held
 * NavHostController.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

class NavigateToPostRequirement(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToPostRequirement()
    }
}
