/*
 * Shows one line of text that echoes the query, and previews it with the sample query "wheat".
 */
package com.renvavex.app.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun SearchResultsScreen(query: String) {
    Text("Search results for: $query")
}

@Preview(showBackground = true)
@Composable
fun SearchResultsScreenPreview() {
    SearchResultsScreen("wheat")
}
