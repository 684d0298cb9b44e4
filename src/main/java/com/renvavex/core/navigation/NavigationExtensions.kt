/*
 * Extension functions on NavController that move the user between auth, subscription, user-type
 * selection, onboarding and the main graph. navigateToMain, navigateToAuth and
 * navigateToSubscription pop the back stack inclusively so Back cannot return to the screens they
 * replace. All of them set launchSingleTop so a repeated call does not stack a second copy of the
 * top destination.
 */
package com.renvavex.core.navigation

import androidx.navigation.NavController
import com.renvavex.core.domain.models.UserType

fun NavController.navigateToMain() {
    navigate(MainDestination.MainGraph.route) {
        // The inclusive pop removes AppGraph itself as well as everything above it, leaving the
        // main graph as the root.
        popUpTo(MainDestination.AppGraph.route) { inclusive = true }
        launchSingleTop = true
    }
}

fun NavController.navigateToSubscription() {
    navigate(MainDestination.SubscriptionRequired.route) {
        // Only entries down to and including Auth are removed, so screens below Auth stay on the
        // stack.
        popUpTo(MainDestination.Auth.route) { inclusive = true }
        launchSingleTop = true
    }
}

fun NavController.navigateToAuth() {
    navigate(MainDestination.Auth.route) {
        popUpTo(MainDestination.AppGraph.route) { inclusive = true }
        launchSingleTop = true
    }
}

fun NavController.navigateToUserTypeSelection() {
    navigate(MainDestination.UserTypeSelection.route) {
        launchSingleTop = true
    }
}

fun NavController.navigateToOnboarding(userType: UserType) {
    // DELIVERER skips onboarding. Only the DELIVERER branch clears the back stack, via navigateToMain.
    when (userType) {
        UserType.BUYER -> {
            navigate(MainDestination.OnboardingBuyer.route) { launchSingleTop = true }
        }
        UserType.SUPPLIER -> {
            navigate(MainDestination.OnboardingSupplier.route) { launchSingleTop = true }
        }
        UserType.BANK -> {
            navigate(MainDestination.OnboardingBank.route) { launchSingleTop = true }
        }
        UserType.PRICE_SEEKER -> {
            // Comparte el onboarding de BUYER
            navigate(MainDestination.OnboardingBuyer.route) { launchSingleTop = true }
        }
        UserType.DELIVERER -> {
            navigateToMain()
        }
        else -> {
            // Para cualquier otro tipo, ir al Home
            navigate(MainDestination.Home.route) { launchSingleTop = true }
        }
    }
}
