/*
 * Builds the top bar's action buttons from the current search state. Buyers get a cart button
 * followed by the advanced-search button. Every other user type sees only the advanced-search
 * button.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchState

/**
 * Reading uiState.value inside invoke makes this content recompose when the state changes, so the
 * cart button appears or disappears as userType changes.
 */
internal class GlobalSearchTopBarActions(private val onNavigateToCart: () -> Unit, private val onAdvancedSearch: () -> Unit, private val uiState: State<GlobalSearchState>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The cart button is only offered to buyers
        if (this.uiState.value.userType == UserType.BUYER) {
            IconButton(onClick = this.onNavigateToCart, content = `ComposableSingletons$GlobalSearchScreenKt`.INSTANCE.`getLambda_3$search_release`())
        }
        IconButton(onClick = this.onAdvancedSearch, content = `ComposableSingletons$GlobalSearchScreenKt`.INSTANCE.`getLambda_4$search_release`())
    }
}
