/*
 * Shows terms_of_service.md under a Terms of Service title in the shared legal document viewer,
 * and its back action pops this destination off the navigation stack.
 */
package com.renvavex.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvavex.ui.components.LegalDocumentViewer

class TermsOfServiceRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LegalDocumentViewer(
            title = "Terms of Service",
            documentFileName = "terms_of_service.md",
            onBackClick = { navController.popBackStack() }
        )
    }
}
