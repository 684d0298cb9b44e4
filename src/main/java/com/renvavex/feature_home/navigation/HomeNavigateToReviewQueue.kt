/*
 * Callable with no arguments that navigates the held NavHostController to the review queue
 * destination's route.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination

private class HomeNavigateToReviewQueue(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(MainDestination.ReviewQueue.route)
    }
}
