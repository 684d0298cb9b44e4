package com.renvavex.feature_home.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Pops up to the main graph and includes it in the pop operation.
 */
internal object HomeScreenWrapperPopUpToMainGraph : (PopUpToBuilder) -> Unit {
    /**
     * inclusive also removes the main graph entry itself, not only entries above it.
     */
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
