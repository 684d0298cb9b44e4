package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes a grid item span both columns.
internal object BuyerHomeFullWidthSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Hardcoded 2, so it fills the whole row only while the grid has two columns.
     */
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(2)
}
