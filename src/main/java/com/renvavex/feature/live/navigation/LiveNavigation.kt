/*
 * Registers the broadcaster and player screens in a navigation graph. Each entry reads one string
 * argument, falling back to an empty string when it is missing, and both screens go back by
 * popping the back stack.
 */
package com.renvavex.feature.live.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.live.ui.screens.LiveBroadcasterScreen
import com.renvavex.feature.live.ui.screens.LivePlayerScreen

fun NavGraphBuilder.liveNavigation(navController: NavHostController) {
    composable(MainDestination.LiveBroadcaster.route) {
        // The broadcaster route's "broadcasterId" argument is handed to the screen as its
        // productId.
        val broadcasterId = it.arguments?.getString("broadcasterId") ?: ""
        
        LiveBroadcasterScreen(
            productId = broadcasterId,
            onBack = { navController.popBackStack() }
        )
    }
    
    composable(MainDestination.LivePlayer.route) {
        val productId = it.arguments?.getString("productId") ?: ""
        
        LivePlayerScreen(
            productId = productId,
            onBack = { navController.popBackStack() }
        )
    }
}
