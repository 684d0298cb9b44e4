/*
 * Stateless singleton callback that takes no arguments and returns without doing anything.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import kotlin.jvm.internal.Lambda

private object OnboardingBankScreenAction1 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No action.
    }
}
