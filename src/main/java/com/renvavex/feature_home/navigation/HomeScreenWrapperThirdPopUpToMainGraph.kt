package com.renvavex.feature_home.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Pops up to the main graph and includes it in the pop operation.
 */
internal object HomeScreenWrapperThirdPopUpToMainGraph : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // inclusive removes the main graph entry too, matching HomeScreenWrapperPopUpToMainGraph.
        popUpTo.inclusive = true
    }
}
