/*
 * Calls the login navigation callback on each reported progress value of 25 or more.
 */
package com.renvavex.feature_auth.ui.screens

private class LoginNavigationAtProgress(private val onNavigateToLogin: () -> Unit) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (progress >= 25) onNavigateToLogin()
    }
}
