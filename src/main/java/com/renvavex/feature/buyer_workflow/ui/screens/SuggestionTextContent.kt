package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable content showing suggestion text.
 *
 * Renders the suggestion text inside the dropdown menu item.
 *
 * @param suggestion The suggestion text to display.
 */
internal class SuggestionTextContent(
    private val suggestion: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The suggestion is shown exactly as given, with no highlighting of the query.
        Text(text = suggestion)
    }
}
