/*
 * Renders a grid item with a greeting line above a bold portal heading. The class itself is a
 * composable function that takes the grid item scope, so an instance can be passed wherever the
 * grid expects item content. The user name is fixed at construction, and the scope argument is
 * never read.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.ui.components.R

internal class SupplierHomeScreenItemContent(
    private val userName: String?
): @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The 8dp bottom padding is the only gap between this header and the next grid item.
        Column(modifier = Modifier.padding(bottom = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only a null name falls back to the localized resource; any non-null name, even a
            // blank one, takes the interpolated form, so "Ada" yields "Welcome back, Ada".
            Text(
                text = userName?.let { "Welcome back, $it" } ?: stringResource(R.string.welcome_back),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = stringResource(R.string.supplier_portal),
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.ExtraBold
            )
        }
    }
}
