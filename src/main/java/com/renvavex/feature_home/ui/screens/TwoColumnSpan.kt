/*
 * Span provider making a lazy grid item occupy two columns, ignoring the scope it receives.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object TwoColumnSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(2)
}
