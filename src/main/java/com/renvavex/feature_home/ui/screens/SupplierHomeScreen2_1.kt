package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** ⚡ Two-column span for full-width items on Supplier home screen grid */
internal object SupplierHomeScreen2_1 :
    (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(_state: LazyGridItemSpanScope): GridItemSpan {
        // Ignores the scope. Two cells span the whole row only while the grid has exactly two
        // columns.
        return GridItemSpan(2)
    }

}
