/*
 * Lets the user pick a user type, stores it in the shared UserSession and routes by that type.
 * Admin, moderator, deliverer and other service provider go straight to the main graph with the
 * app graph cleared. Buyer, price seeker, supplier and bank go to an onboarding route placed on
 * top of this screen.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.ui.screens.UserTypeSelectionScreen

class UserTypeDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        UserTypeSelectionScreen(
            onUserTypeSelected = { selectedType ->
                UserSession.userType = selectedType
                when (selectedType) {
                    UserType.ADMIN, UserType.MODERATOR -> {
                        // ✅ أدمن / مشرف → دخول مباشر للداشبورد
                        navController.navigate(MainDestination.MainGraph.route) {
                            popUpTo(MainDestination.AppGraph.route) { inclusive = true }
                        }
                    }
                    UserType.BUYER -> {
                        // This route is pushed without popUpTo, so Back returns here to pick
                        // another type.
                        navController.navigate(MainDestination.OnboardingBuyer.route)
                    }
                    UserType.SUPPLIER -> {
                        navController.navigate(MainDestination.OnboardingSupplier.route)
                    }
                    UserType.BANK -> {
                        navController.navigate(MainDestination.OnboardingBank.route)
                    }
                    UserType.PRICE_SEEKER -> {
                        // Price seekers share the buyer onboarding flow, while
                        // UserSession.userType still records PRICE_SEEKER.
                        navController.navigate(MainDestination.OnboardingBuyer.route)
                    }
                    UserType.DELIVERER -> {
                        navController.navigate(MainDestination.MainGraph.route) {
                            popUpTo(MainDestination.AppGraph.route) { inclusive = true }
                        }
                    }
                    UserType.OTHER_SERVICE_PROVIDER -> {
                        navController.navigate(MainDestination.MainGraph.route) {
                            popUpTo(MainDestination.AppGraph.route) { inclusive = true }
                        }
                    }
                    else -> { }
                }
            }
        )
    }
}
