/*
 * Renders a grid item with an error-colored heading over a horizontally scrolling row of mini
 * cards, one for each live product. The class is itself a composable that takes the grid item
 * scope. Its product list and click callback are fixed at construction, and each card's click
 * passes only that product's id to the callback.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Product
import com.renvavex.ui.components.R

internal class SupplierHomeScreenLiveSection(
    private val liveProducts: List<Product>,
    private val onLiveClick: (productId: String) -> Unit
): @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Column(modifier = Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.active_broadcasts),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold
            )
            // The spacer puts a fixed 8dp gap between the heading and the card row.
            Spacer(modifier = Modifier.height(8.dp))
            // The nested row scrolls sideways within the grid item, so cards past the screen width
            // are reached by swiping, with 12dp between cards.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // No key is given, so items are tracked by position. Each card's click closure
                // captures its own product. An empty list still shows the heading above an empty
                // row.
                items(liveProducts) { product ->
                    LiveMiniCard(
                        product = product,
                        onClick = {
                            onLiveClick.invoke(product.id)
                        }
                    )
                }
            }
        }
    }
}
