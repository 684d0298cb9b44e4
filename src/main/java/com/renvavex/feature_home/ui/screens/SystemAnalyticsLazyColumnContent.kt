/*
 * Fills a lazy list with five items in a fixed order. Two of them are the shared lambdas
 * `lambda-3` and `lambda-4`, and three wrap SystemAnalyticsPanel, SystemAnalyticsStats and
 * SystemAnalyticsDetails, all built from the same uiState holder.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.renvavex.feature_home.ui.viewmodels.SystemAnalyticsUiState

/**
 * Holds the State object itself rather than its value, so building the list never reads
 * uiState.value.
 */
private class SystemAnalyticsLazyColumnContent(
    private val uiState: State<SystemAnalyticsUiState>,
) : (LazyListScope) -> Unit {
    /**
     * The order of these item calls is the order of the list, so moving or adding a call shifts
     * every later item.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = `ComposableSingletons$SystemAnalyticsScreenKt`.`lambda-3`)
        // Each wrapped block goes through composableLambdaInstance with tracking set to true, then
        // is cast to the item-content type that item expects.
        lazyListScope.item(
            content = composableLambdaInstance(
                1861748978,
                true,
                SystemAnalyticsPanel(uiState = uiState)
            ) as @Composable LazyItemScope.() -> Unit
        )
        lazyListScope.item(
            content = composableLambdaInstance(
                1467345139,
                true,
                SystemAnalyticsStats(uiState = uiState)
            ) as @Composable LazyItemScope.() -> Unit
        )
        lazyListScope.item(content = `ComposableSingletons$SystemAnalyticsScreenKt`.`lambda-4`)
        lazyListScope.item(
            content = composableLambdaInstance(
                678537461,
                true,
                SystemAnalyticsDetails(uiState = uiState)
            ) as @Composable LazyItemScope.() -> Unit
        )
    }
}
