/*
 * Composes the post button's label inside its RowScope. It reads the user type from the current
 * GlobalSearchState and shows the text that getPostButtonText returns for it. The label is
 * therefore based on the same user type that PostButtonClickAction branches on when the button is
 * clicked.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchState

internal class PostButtonContent(private val uiState: State<GlobalSearchState>) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // When the change flags and the composer allow skipping, the previous label is reused
        // without reading uiState.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    511457131, changed, -1,
                    "com.renvavex.feature.search.ui.screens.GlobalSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GlobalSearchScreen.kt:191)"
                )
            }
            // The user type is read during composition here, so the label reflects the state as it
            // is when this lambda composes.
            TextKt.Text__4IGK_g(
                getPostButtonText(globalSearchUiState(uiState).userType), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
