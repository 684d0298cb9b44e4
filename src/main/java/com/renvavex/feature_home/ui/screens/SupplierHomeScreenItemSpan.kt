/*
 * Supplies a span function that makes a grid item take two columns, ignoring the scope it
 * receives.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object SupplierHomeScreenItemSpan: (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
