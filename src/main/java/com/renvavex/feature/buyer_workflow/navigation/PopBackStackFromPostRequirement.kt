/*
 * A no-argument callback that pops the top entry off the held NavHostController's back stack.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

class PopBackStackFromPostRequirement(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The Boolean that popBackStack returns is dropped, so a failed pop goes unreported.
        navController.popBackStack()
    }
}
