/*
 * Renders a label inside a RowScope: a 16dp spinner while loading, otherwise the text Submit.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ReportSubmitLabel(
    private val isLoading: Boolean
) {
    @Composable
    fun RowScope.Content() {
        // isLoading is fixed per instance, so a changed loading state needs a new instance.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp))
        } else {
            Text("Submit")
        }
    }
}
