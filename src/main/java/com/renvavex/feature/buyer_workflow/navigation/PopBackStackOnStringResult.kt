/*
 * A callback typed to take a String that only pops the held NavHostController's back stack.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

class PopBackStackOnStringResult(
    private val navController: NavHostController
) : (String) -> Unit {
    /**
     * The String argument is never read; any value gives the same single pop.
     */
    override fun invoke(result: String) {
        navController.popBackStack()
    }
}
