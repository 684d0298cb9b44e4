/*
 * Wraps a NavHostController as a no-argument callback that navigates to the NotificationPurchase
 * route, built by createRoute with no arguments.
 */
package com.renvavex.feature.buyer_workflow.navigation

import androidx.navigation.NavHostController

import com.renvavex.core.navigation.MainDestination

class NavigateToNotificationPurchase(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.NotificationPurchase.createRoute())
    }
}
