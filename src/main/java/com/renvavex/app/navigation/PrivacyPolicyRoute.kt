/*
 * Shows privacy_policy.md under a Privacy Policy title in the shared legal document viewer, and
 * its back action pops this destination off the navigation stack.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.ui.components.LegalDocumentViewer

class PrivacyPolicyRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LegalDocumentViewer(
            title = "Privacy Policy",
            documentFileName = "privacy_policy.md",
            onBackClick = { navController.popBackStack() }
        )
    }
}
