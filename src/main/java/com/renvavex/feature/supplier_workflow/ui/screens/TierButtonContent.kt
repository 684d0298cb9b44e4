/*
 * Supplies the inside of a tier card's button, showing either a progress spinner or the button
 * label.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TierButtonContent(
    private val isLoading: Boolean,
    private val buttonText: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(RowScope: RowScope) {
        // While isLoading is true, a small 20dp spinner with a 2dp stroke takes the place of the
        // label, so the label is never shown at the same time.
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(buttonText)
        }
    }
}
