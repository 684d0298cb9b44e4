/*
 * Composes the clear button at the end of the search field. On each composition that is not
 * skipped, it reads the current GlobalSearchState from uiState. Only while the query is non-empty
 * does it emit an IconButton. Clicking that button sends ClearSearch to the view model through
 * ClearSearchClickAction.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchState
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class ClearSearchButtonContent(
    private val uiState: State<GlobalSearchState>,
    private val viewModel: GlobalSearchViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags and the composer allow skipping, the previous output is kept and
        // uiState is not read.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1493686776, changed, -1,
                    "com.renvavex.feature.search.ui.screens.GlobalSearchScreen.<anonymous>.<anonymous>.<anonymous> (GlobalSearchScreen.kt:76)"
                )
            }
            // The clear button is only shown while there is a query
            if (globalSearchUiState(uiState).searchQuery.length > 0) {
                androidx.compose.material3.IconButtonKt.IconButton(
                    ClearSearchClickAction(viewModel),
                    null,
                    false,
                    null,
                    null,
                    `ComposableSingletons$GlobalSearchScreenKt`.INSTANCE.`getLambda_6$search_release`(),
                    composer,
                    196608,
                    30
                )
            }
            // This end call is guarded by the same check as the start call above, so the two
            // always stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
