/*
 * A no-argument callback that opens the AI matching payment route for the user id currently held
 * in UserSession.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession

class NavigateToAiMatchingPayment(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // If UserSession.userId is null, the call does nothing: no navigation and no error.
        UserSession.userId?.let { id ->
            navController.navigate(MainDestination.AiMatchingPayment.createRoute(id))
        }
    }
}
