/*
 * Builds the nested authentication graph, which holds a login screen and a sign-up screen. Both
 * success callbacks write the same four fields into the shared UserSession object, and only then
 * navigate. Where they go depends on the returned user type: a non-null type leads to
 * subscription, and a null type leads to user type selection. The two screens link to each other,
 * and sign-up can also open the terms and privacy pages.
 */
package com.renvavex.feature_auth.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.navigation.navigateToSubscription
import com.renvavex.core.navigation.navigateToUserTypeSelection
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.ui.screens.LoginScreen
import com.renvavex.feature_auth.ui.screens.SignUpScreen

fun NavGraphBuilder.authNavigation(navController: NavController) {
    // Login is the start destination, so navigating to the Auth route opens the login screen.
    navigation(
        startDestination = MainDestination.Login.route,
        route = MainDestination.Auth.route,
    ) {

        composable(MainDestination.Login.route) {
            LoginScreen(
                onLoginSuccess = { userType, userId, userName ->

                    // Set global session
                    UserSession.isLoggedIn = true
                    UserSession.userType = userType
                    UserSession.setUserId(userId)
                    UserSession.userName = userName

                    if (userType != null) {
                        // Because a user type is already known, the type selection step is
                        // skipped.
                        navController.navigateToSubscription()
                    } else {
                        navController.navigateToUserTypeSelection()
                    }
                },
                onNavigateToRegister = {
                    navController.navigate(MainDestination.Register.route)
                }
            )
        }

        // This destination repeats the login session handling. Plain navigate calls push each
        // screen switch onto the back stack without popping anything.
        composable(MainDestination.Register.route) {
            SignUpScreen(
                onSignUpSuccess = { userType, userId, userName ->

                    // Set global session
                    UserSession.isLoggedIn = true
                    UserSession.userType = userType
                    UserSession.setUserId(userId)
                    UserSession.userName = userName

                    if (userType != null) {
                        navController.navigateToSubscription()
                    } else {
                        // With a null user type, for example a fresh sign-up that returns no type,
                        // the user must choose a type before reaching subscription.
                        navController.navigateToUserTypeSelection()
                    }
                },
                onNavigateToLogin = {
                    navController.navigate(MainDestination.Login.route)
                },
                onNavigateToTerms = { navController.navigate(MainDestination.TermsOfService.route) },
                onNavigateToPrivacy = { navController.navigate(MainDestination.PrivacyPolicy.route) }
            )
        }
    }
}
