/*
 * Draws the search text field for a lazy list item, bound to searchQuery in the shared uiState.
 * Each edit is sent to viewModel.onSearchQueryChanged. Because value is read from uiState and not
 * held locally, new text appears only after the view model writes it back into the state. The
 * placeholder and leading icon come from separate composable lambdas, and the colors give a
 * translucent white style.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvavex.feature_home.ui.viewmodels.MarketReportsUiState
import com.renvavex.feature_home.ui.viewmodels.MarketReportsViewModel

internal class PriceSeekerSearchItem(private val uiState: State<MarketReportsUiState>, private val viewModel: MarketReportsViewModel) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading uiState.value here subscribes this composable to the state, so it recomposes
        // whenever the query changes.
        val searchQuery: String = uiState.value.searchQuery
        val markOutlinedTextField: OutlinedTextFieldDefaults = OutlinedTextFieldDefaults
        // The border is brighter when focused (alpha 0.4 instead of 0.2), while the text and
        // container colors stay the same in both states.
        OutlinedTextField(
            value = searchQuery,
            onValueChange = { value: String -> viewModel.onSearchQueryChanged(value) },
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            placeholder = { PriceSeekerReportsScreenLambda4() },
            leadingIcon = { PriceSeekerReportsScreenLambda5() },
            shape = MaterialTheme.shapes.medium,
            colors = markOutlinedTextField.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedContainerColor = Color.White.copy(alpha = 0.05f),
                unfocusedContainerColor = Color.White.copy(alpha = 0.05f),
                cursorColor = Color.White,
                focusedBorderColor = Color.White.copy(alpha = 0.4f),
                unfocusedBorderColor = Color.White.copy(alpha = 0.2f)
            )
        )
    }
}
