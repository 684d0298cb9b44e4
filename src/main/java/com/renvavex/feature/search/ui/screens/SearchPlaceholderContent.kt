/*
 * Composes the placeholder text of the search field. The text is chosen by getSearchPlaceholder
 * from the user type in the current GlobalSearchState, which is read each time this lambda
 * composes.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchState

internal class SearchPlaceholderContent(private val uiState: State<GlobalSearchState>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags and the composer allow skipping, the previous placeholder is kept
        // and uiState is not read.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1425373963, changed, -1,
                    "com.renvavex.feature.search.ui.screens.GlobalSearchScreen.<anonymous>.<anonymous>.<anonymous> (GlobalSearchScreen.kt:70)"
                )
            }
            TextKt.Text__4IGK_g(
                getSearchPlaceholder(globalSearchUiState(uiState).userType), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            // This end call is guarded by the same check as the start call, so tracing stays
            // balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
