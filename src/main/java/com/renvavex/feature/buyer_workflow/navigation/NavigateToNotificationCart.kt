/*
 * Wraps a NavHostController as a no-argument callback that navigates to the fixed NotificationCart
 * route from MainDestination.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

import com.renvavex.core.navigation.MainDestination

class NavigateToNotificationCart(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.NotificationCart.route)
    }
}
