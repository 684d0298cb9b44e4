package com.renvavex.feature_home.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Pops up to the main graph, including it, when navigating to the login screen.
 */
internal object LoginPopUpToMainGraph : (PopUpToBuilder) -> Unit {
    override fun invoke(topUp: PopUpToBuilder) {
        // inclusive drops the main graph entry along with every entry stacked above it.
        topUp.inclusive = true
    }
}
