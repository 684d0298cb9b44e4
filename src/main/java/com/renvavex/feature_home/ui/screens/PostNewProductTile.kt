/*
 * Draws a full-width, 140 dp banner tile in the primary container color that calls the
 * product-management callback with null when tapped. A remembered PostNewProductClick is the
 * clickable handler. Inside a Box, a vertically centered column at the start stacks an icon, a
 * bold title and a dimmed subtitle, while an arrow icon is pinned to the center end. Both icons
 * pass a null content description, so accessibility services read only the two texts.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.AddBusiness
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.ui.components.R

@Composable
internal fun LazyGridItemScope.PostNewProductTile(onNavigateToProductManagement: (String?) -> Unit) {
    // Keyed on the callback, so the same handler instance survives recompositions until the caller
    // supplies a different callback.
    val onClick = remember(onNavigateToProductManagement) { PostNewProductClick(onNavigateToProductManagement) }
    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the press ripple follow the medium rounded shape instead of the raw rectangle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The column fills the box and insets its content by 24 dp, centering the icon and texts
        // vertically within the 140 dp height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Icon(
                imageVector = Icons.Default.AddBusiness,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.post_new_product),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.ExtraBold,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
            // The subtitle uses the same content color at 80% opacity, so it reads as secondary to
            // the title.
            Text(
                text = stringResource(R.string.reach_thousands_buyers),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
            )
        }

        // Padding is applied before size, so the 28 dp arrow sits 24 dp in from the right edge,
        // level with the column's inset.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(24.dp)
                .size(28.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
