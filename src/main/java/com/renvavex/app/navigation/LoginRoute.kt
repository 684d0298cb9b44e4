/*
 * Handles a successful login by copying the returned user details into UserSession, then choosing
 * the next destination from the user type, onboarding status and subscription state.
 */
package com.renvavex.app.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.navigation.navigateToMain
import com.renvavex.core.navigation.navigateToOnboarding
import com.renvavex.core.navigation.navigateToSubscription
import com.renvavex.core.navigation.navigateToUserTypeSelection
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.ui.screens.LoginScreen

class LoginRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LoginScreen(
            onLoginSuccess = { userType, userId, userName ->
                Log.d("AppNavGraph", "Login success: userId=$userId, userName=$userName, userType=$userType")
                UserSession.isLoggedIn = true

                if (userId.isNotBlank()) {
                    UserSession.setUserId(userId)
                }
                if (userName.isNotBlank()) {
                    UserSession.userName = userName
                }
                if (userType != null) {
                    UserSession.userType = userType
                }

                val resolvedType = userType ?: UserSession.userType

                if (resolvedType == null) {
                    navController.navigateToUserTypeSelection()
                } else if (resolvedType == UserType.ADMIN || resolvedType == UserType.MODERATOR) {
                    navController.navigateToMain()
                } else if (!UserSession.isOnboardingCompleted) {
                    navController.navigateToOnboarding(resolvedType)
                } else if (!UserSession.hasActiveSubscription()) {
                    navController.navigateToSubscription()
                } else {
                    navController.navigateToMain()
                }
            },
            onNavigateToRegister = { navController.navigate(MainDestination.Register.route) }
        )
    }
}
