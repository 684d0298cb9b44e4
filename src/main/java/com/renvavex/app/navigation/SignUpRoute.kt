/*
 * Wires the sign-up screen's callbacks to navigation: a new user goes to onboarding for their
 * type, or to type selection when no type is known, and the login, terms and privacy links each
 * push their destination.
 */
package com.renvavex.app.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.navigation.navigateToOnboarding
import com.renvavex.core.navigation.navigateToUserTypeSelection
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.ui.screens.SignUpScreen

class SignUpRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Unlike login, a successful sign-up writes nothing to UserSession here and never checks
        // the subscription; the type falls back to the one the session already holds.
        SignUpScreen(
            onSignUpSuccess = { userType, userId, userName ->
                Log.d("AppNavGraph", "SignUp success: userId=$userId, userName=$userName, userType=$userType")
                val resolvedType = userType ?: UserSession.userType
                if (resolvedType == null) {
                    // Reached only when both the screen's type and the session's stored type are
                    // null.
                    navController.navigateToUserTypeSelection()
                } else {
                    navController.navigateToOnboarding(resolvedType)
                }
            },
            onNavigateToLogin = { navController.navigate(MainDestination.Login.route) },
            onNavigateToTerms = { navController.navigate(MainDestination.TermsOfService.route) },
            onNavigateToPrivacy = { navController.navigate(MainDestination.PrivacyPolicy.route) }
        )
    }
}
