/*
 * Navigation options block that clears the back stack up to the route "app".
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

private object OnboardingBankNavigation : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("app") {
            // Also removes the "app" entry itself, not only the entries above it.
            inclusive = true
        }
    }
}
