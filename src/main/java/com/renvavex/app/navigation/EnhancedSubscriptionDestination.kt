/*
 * Hosts the subscription plan picker as a navigation destination. It reads the user type from the
 * session and turns the screen's callbacks into calls on the held controller. A paid plan opens
 * the payment route built from that plan's id, name and price, and back pops the stack.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.subscription.ui.screens.EnhancedSubscriptionSelectionScreen

class EnhancedSubscriptionDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // When the session holds no user type, BUYER is used, so the screen always gets a non-null
        // type.
        val userType = UserSession.userType ?: UserType.BUYER
        
        EnhancedSubscriptionSelectionScreen(
            userType = userType,
            onNavigateToPaidPlan = { plan ->
                // Navigate to payment method screen for the chosen plan
                navController.navigate(MainDestination.SubscriptionPayment.createRoute(plan.id, plan.name, plan.price))
            },
            onBack = {
                navController.popBackStack()
            }
        )
    }
}
