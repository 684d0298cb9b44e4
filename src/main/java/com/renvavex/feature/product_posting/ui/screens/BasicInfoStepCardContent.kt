/*
 * Builds the ColumnScope body of the basic-info step card as a single LazyColumn.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

private fun BasicInfoStepCardContent(
    uiState: ProductPostingState,
    viewModel: ProductPostingViewModel,
    nameFocused: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    LazyColumn(content = BasicInfoStepLazyColumnContent(uiState, viewModel, nameFocused))
}
