/*
 * A callback typed to take an Order that only pops the held NavHostController's back stack.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

import com.renvavex.core.domain.models.Order

class PopBackStackOnOrderResult(
    private val navController: NavHostController
) : (Order) -> Unit {
    /**
     * The Order argument is accepted only to fit the function type and is never read.
     */
    override fun invoke(result: Order) {
        navController.popBackStack()
    }
}
